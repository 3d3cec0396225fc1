/*
 * Callback that sends command 28 with the item's id as a short and then shows a
 * progress message.
 */
package app2;

import java.io.IOException;

public final class SellItemAction implements Callback {

    private final ItemInfo item;

    SellItemAction(ItemManager manager, ItemInfo item) {
        this.item = item;
    }

    public final void run() {
        short id = item.id;
        Session session = Session.getInstance();
        Packet pk = new Packet((byte) 28);
        try {
            pk.getStream().writeShort(id);
            session.connection.send(pk);
            pk.finish();
        } catch (IOException ex) {}
        Game.showMessage("Đang bán..", true);
    }

}
