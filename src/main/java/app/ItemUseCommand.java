/*
 * Puts the item on the scene's quick slot 4 (key 0), then saves the quick slots; the manager
 * argument is not kept.
 */
package app;

public final class ItemUseCommand implements Exitable {
    private final int itemId;

    ItemUseCommand(ItemManager manager, int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        Game.player.quickSlots[4].setIcon(this.itemId);
        RecordStorage.saveQuickSlots();
    }
}
