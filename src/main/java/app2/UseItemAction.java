/*
 * Callback that passes its item to the static ItemManager.useItem.
 */
package app2;

public final class UseItemAction implements Callback {

    private ItemManager itemManager;

    private final ItemInfo item;

    UseItemAction(ItemManager manager, ItemInfo item) {
        itemManager = manager;
        this.item = item;
    }

    public final void run() {
        ItemManager.useItem(item);
    }

}
