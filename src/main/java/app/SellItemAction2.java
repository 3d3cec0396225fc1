/*
 * SellItemAction2 does the same for an ItemData. It requests the sale of itemData.id through the
 * Session singleton and shows a cancelable "selling" message.
 */
package app;

final class SellItemAction2 implements Action {

    private final ItemData itemData;

    SellItemAction2(ItemManager itemManager, ItemData itemData) {
        this.itemData = itemData;
    }

    public final void run() {
        Session.getInstance().requestSell(itemData.id);
        Game.showCancelable("Đang bán..", true);
    }
}
