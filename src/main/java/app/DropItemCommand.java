/*
 * Sends an Event with command 86 carrying the item's id as a short. Any exception while writing or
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
        NetworkManager sender = NetworkManager.getInstance();
        short itemId = this.item.id;
        Event packet = new Event((byte) 86);
        try {
            packet.getWriter().writeShort(itemId);
            sender.connection.handlePacket(packet);
            packet.release();
        } catch (Exception e) {
        }
    }
}
