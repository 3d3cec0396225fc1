/*
 * Callback that sends command 61 with the item's id as a short. An IOException is
 * swallowed, and unlike SellItemAction it shows no progress message.
 */
package app2;

import java.io.IOException;

public final class SendAcceptAction implements Callback {

    private final ItemInfo item;

    SendAcceptAction(ItemManager manager, ItemInfo item) {
        this.item = item;
    }

    public final void run() {
        short id = item.id;
        Session session = Session.getInstance();
        Packet pk;
        try {
            pk = new Packet((byte) 61);
            pk.getStream().writeShort(id);
            session.connection.send(pk);
            pk.finish();
        } catch (IOException e) {
        }
    }

}
