/*
 * Removes the item from the owner's bag list, adds its price to the character's first currency
 * locally and closes the dialog; no packet is sent here.
 */
package app;

public final class SellBagItemCommand implements Exitable {
    private ItemManager owner;
    private final ItemInfo bagItem;

    SellBagItemCommand(ItemManager manager, ItemInfo bagItem) {
        this.owner = manager;
        this.bagItem = bagItem;
    }

    @Override
    public final void run() {
        this.owner.bagItems.removeElement(this.bagItem);
        Game.player.character.currencies[0] = Game.player.character.currencies[0] + this.bagItem.price;
        Game.closeDialog();
    }
}
