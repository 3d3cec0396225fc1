/*
 * Toggles the item with the given id. Ids 14 to 18 are scarves: an outlaw character is refused
 * before anything is toggled, and for these ids the wear time and id are recorded so
 * RemoveTauntCommand can enforce its wait.
 */
package app;

public final class SkillCommand implements Exitable {
    private ItemManager owner;
    private final int itemId;

    SkillCommand(ItemManager manager, int itemId) {
        this.owner = manager;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        if (Game.player.character.isCriminal && this.itemId >= 14 && this.itemId <= 18) {
            Game.showMessage("Không thể đeo khăn khi đang phạm tội.", false);
            return;
        }
        ItemManager.toggleItem(this.itemId);
        if (this.itemId >= 14 && this.itemId <= 18) {
            Game.player.character.scarfWornAt = System.currentTimeMillis();
            Game.player.character.scarfId = (byte) this.itemId;
        }
    }
}
