/*
 * Takes off the worn scarf by toggling its id, but only once 180000 ms, three minutes, have passed
 * since scarfWornAt. Afterwards scarfId is reset to 0.
 */
package app;

public final class RemoveTauntCommand implements Exitable {
    private ItemManager owner;

    RemoveTauntCommand(ItemManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        if (System.currentTimeMillis() - Game.player.character.scarfWornAt < 180000L) {
            Game.showMessage("Sau 3 phút tính từ thời điểm đeo khăn mới được tháo khăn.", false);
            return;
        }
        ItemManager.toggleItem(Game.player.character.scarfId);
        Game.player.character.scarfId = 0;
    }
}
