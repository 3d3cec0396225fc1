/*
 * Sends a Packet with command 86 carrying the item's id as a short. Any exception while writing or
 * queuing is discarded, so nothing is shown to the player.
 */
package app;

public final class DropItemCommand implements Exitable {
    private final ItemData item;

    DropItemCommand(ItemManager manager, ItemData item) {
        this.item = item;
    }

    @Override
    public final void run() {
        Session sender = Session.getInstance();
        short itemId = this.item.id;
        Packet packet = new Packet((byte) 86);
        try {
            packet.getOutput().writeShort(itemId);
            sender.connection.send(packet);
            packet.close();
        } catch (Exception e) {
        }
    }
}
