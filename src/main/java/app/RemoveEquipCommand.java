/*
 * Removes the item from the owner's equip list, adds its resale price, info.price / 5, to the character's first
 * currency, then closes the dialog.
 */
package app;

public final class RemoveEquipCommand implements Exitable {
    private ItemManager owner;
    private final ItemStats equipItem;

    RemoveEquipCommand(ItemManager manager, ItemStats equipItem) {
        this.owner = manager;
        this.equipItem = equipItem;
    }

    @Override
    public final void run() {
        this.owner.equipItems.removeElement(this.equipItem);
        Game.player.character.currencies[0] = Game.player.character.currencies[0] + this.equipItem.info.price / 5;
        Game.closeDialog();
    }
}
