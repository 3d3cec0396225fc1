/*
 * Callback that sends command 61 with the item's durability field as a short. An IOException is
 * swallowed, and unlike SellItemAction it shows no progress message.
 */
package app2;

import java.io.IOException;

public final class SendAcceptAction implements Callback {

    private final ItemInfo _item;

    SendAcceptAction(ItemManager this_, ItemInfo item) {
        _item = item;
    }

    public final void run() {
        short val = _item.durability;
        Session sess = Session.getInstance();
        Packet pk;
        try {
            pk = new Packet((byte) 61);
            pk.getStream().writeShort(val);
            sess.connection.send(pk);
            pk.finish();
        } catch (IOException e2) {
        }
    }

}
