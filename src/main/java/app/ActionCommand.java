/*
 * Passes the stored item to ItemManager.useItem; the owner field is kept but not read here.
 */
package app;

public final class ActionCommand implements Exitable {
    private ItemManager owner;
    private final ItemStats item;

    ActionCommand(ItemManager manager, ItemStats item) {
        this.owner = manager;
        this.item = item;
    }

    @Override
    public final void run() {
        ItemManager.useItem(this.item);
    }
}
