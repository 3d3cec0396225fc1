/*
 * Closes the current dialog by clearing Game.dialog; the view argument is unused.
 */
package app2;

public final class CloseDialogCommand implements Action {

    CloseDialogCommand(GameView view) {
    }

    public final void execute() {
        Game.dialog = null;
    }
}
