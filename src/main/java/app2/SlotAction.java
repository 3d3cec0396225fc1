/*
 * Callback that puts the given item kind on the player's fifth quick slot (key 0) and then saves
 * the quick slots.
 */
package app2;

public final class SlotAction implements Callback {

    private final int itemKind;

    SlotAction(ItemManager manager, int itemKind) {
        this.itemKind = itemKind;
    }

    public final void run() {
        Game.world.player.quickSlots[4].setItem(itemKind);
        RecordStorage.saveQuickSlots();
    }

}
