/*
 * Callback that sends command 28 with the item's durability field as a short and then shows a
 * progress message.
 */
package app2;

import java.io.IOException;

public final class SellItemAction implements Callback {

    private final ItemInfo _item;

    SellItemAction(ItemManager this_, ItemInfo item) {
        _item = item;
    }

    public final void run() {
        short slot = _item.durability;
        Session session = Session.getInstance();
        Packet pk = new Packet((byte) 28);
        try {
            pk.getStream().writeShort(slot);
            session.connection.send(pk);
            pk.finish();
        } catch (IOException ex) {}
        Game.showMessage("Đang bán..", true);
    }

}
