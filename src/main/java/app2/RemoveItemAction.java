/*
 * Callback that removes an item stack from the bag, adds its amount to the player's first gold
 * counter and redraws the screen.
 */
package app2;

public final class RemoveItemAction implements Callback {

    private ItemManager itemManager;

    private final ItemStack item;

    RemoveItemAction(ItemManager this_, ItemStack item) {
        itemManager = this_;
        this.item = item;
    }

    public final void run() {
        itemManager.bagItems.removeElement(item);
        Game.world.player.gold[0] += item.amount;
        Game.refreshScreen();
    }
}
