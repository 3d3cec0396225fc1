/*
 * Callback that removes an item from the quest list, credits its info value to the player's first
 * gold counter and redraws the screen.
 */
package app2;

public final class RemoveQuestAction implements Callback {

    private ItemManager itemManager;

    private final ItemInfo item;

    RemoveQuestAction(ItemManager manager, ItemInfo item) {
        itemManager = manager;
        this.item = item;
    }

    public final void run() {
        itemManager.questItems.removeElement(item);
        Game.world.player.gold[0] += item.info.value;
        Game.refreshScreen();
    }

}
