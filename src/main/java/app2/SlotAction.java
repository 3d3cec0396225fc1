/*
 * Callback that uses the given slot through the player's fifth quick slot and then saves quest
 * state.
 */
package app2;

public final class SlotAction implements Callback {

    private final int slot;

    SlotAction(ItemManager manager, int slot) {
        this.slot = slot;
    }

    public final void run() {
        Game.world.player.quickSlots[4].setItem(slot);
        RecordStorage.saveQuestState();
    }

}
