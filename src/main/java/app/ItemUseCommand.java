/*
 * Selects the stored index in the character's slot 4, then saves quest settings; the manager
 * argument is not kept.
 */
package app;

public final class ItemUseCommand implements Exitable {
    private final int slotIndex;

    ItemUseCommand(ItemManager manager, int slot) {
        this.slotIndex = slot;
    }

    @Override
    public final void run() {
        Game.player.quickSlots[4].setIcon(this.slotIndex);
        RecordStorage.saveQuestSettings();
    }
}
