/*
 * SellAction runs when a sale is confirmed. It asks the Session singleton to sell goods.id, then
 * shows a cancelable "selling" message.
 */
package app;

final class SellAction implements Action {

    private final ItemInfo goods;

    SellAction(ItemManager itemManager, ItemInfo goods) {
        this.goods = goods;
    }

    public final void run() {
        Session.getInstance().requestSell(goods.id);
        Game.showCancelable("Đang bán..", true);
    }
}
