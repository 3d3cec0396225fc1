/*
 * Callback that removes an item stack from the bag, adds its price to the player's first gold
 * counter and redraws the screen.
 */
package app2;

public final class RemoveItemAction implements Callback {

    private ItemManager itemManager;

    private final ItemStack item;

    RemoveItemAction(ItemManager manager, ItemStack item) {
        itemManager = manager;
        this.item = item;
    }

    public final void run() {
        itemManager.bagItems.removeElement(item);
        Game.world.player.gold[0] += item.price;
        Game.refreshScreen();
    }
}
