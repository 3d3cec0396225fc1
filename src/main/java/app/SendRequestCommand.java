/*
 * Sends a Packet with command 61 whose payload is the item's id as a short. This is the same
 * shape SellItemCommand sends under another command. An IOException is discarded, and nothing is
 * shown to the player.
 */
package app;

import java.io.IOException;

public final class SendRequestCommand implements Exitable {
    private final ItemStats item;

    SendRequestCommand(ItemManager manager, ItemStats item) {
        this.item = item;
    }

    @Override
    public final void run() {
        Session sender = Session.getInstance();
        short itemId = this.item.id;
        Packet packet = new Packet((byte) 61);
        try {
            packet.getOutput().writeShort(itemId);
            sender.connection.send(packet);
            packet.close();
        } catch (IOException e) {
        }
    }
}
