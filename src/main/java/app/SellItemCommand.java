/*
 * Sends a Packet with command 28 whose payload is the item's id as a two-byte short, then
 * shows a cancelable selling notice.
 */
package app;

import java.io.IOException;

public final class SellItemCommand implements Exitable {
    private final ItemStats item;

    SellItemCommand(ItemManager manager, ItemStats item) {
        this.item = item;
    }

    @Override
    public final void run() {
        Session sender = Session.getInstance();
        short itemId = this.item.id;
        Packet packet = new Packet((byte) 28);
        try {
            packet.getOutput().writeShort(itemId);
            sender.connection.send(packet);
            packet.close();
        } catch (IOException e) {}
        // This runs after the try block, so the notice appears whether or not writing the packet
        // succeeded.
        Game.showCancelable("Đang bán..", true);
    }
}
