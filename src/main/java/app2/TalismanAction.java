/*
 * Callback that toggles a talisman through ItemManager. Ids 14 to 18 are refused while the player
 * is in a crime state.
 */
package app2;

public final class TalismanAction implements Callback {

    private ItemManager itemManager;

    private final int talismanId;

    TalismanAction(ItemManager manager, int talismanId) {
        itemManager = manager;
        this.talismanId = talismanId;
    }

    public final void run() {
        if (Game.world.player.criminal && (talismanId >= 14 && talismanId <= 18)) {
            Game.showMessage("Không thể đeo khăn khi đang phạm tội.", false);
            return;
        }
        ItemManager.toggleTalisman(talismanId);
        // For ids 14 to 18 it records the time and id; RemoveTalismanAction later checks that time
        // for its three-minute wait.
        if (talismanId >= 14 && talismanId <= 18) {
            Game.world.player.scarfWornAt = System.currentTimeMillis();
            Game.world.player.talisman = (byte) talismanId;
        }
    }

}
