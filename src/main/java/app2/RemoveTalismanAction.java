/*
 * Callback that removes the worn talisman only after 180000 ms, which is three minutes, have
 * passed since TalismanAction set scarfWornAt. It then toggles the current id off and resets
 * talisman to 0.
 */
package app2;

public final class RemoveTalismanAction implements Callback {

    private ItemManager itemManager;

    RemoveTalismanAction(ItemManager manager) {
        itemManager = manager;
    }

    public final void run() {
        if (System.currentTimeMillis() - Game.world.player.scarfWornAt < 180000) {
            Game.showMessage("Sau 3 phút tính từ thời điểm đeo khăn mới được tháo khăn.", false);
            return;
        }
        ItemManager.toggleTalisman(Game.world.player.talisman);
        Game.world.player.talisman = 0;
    }

}
