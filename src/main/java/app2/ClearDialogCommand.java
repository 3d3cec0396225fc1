/*
 * Stops the given player's action, then removes the current dialog by clearing Game.dialog.
 */
package app2;

public final class ClearDialogCommand implements Action {

    private Character player;

    ClearDialogCommand(Character player) {
        this.player = player;
    }

    public final void execute() {
        player.stopAction();
        Game.dialog = null;
    }
}
