/*
 * Clears the dialog, closes the network connection, leaves the world and shows the ScreenManager screen.
 */
package app2;

public final class LogoutCommand implements Action {

    LogoutCommand(GameView view) {
    }

    public final void execute() {
        Game.dialog = null;
        Game.network.disconnect();
        Session.getInstance().inWorld = false;
        ScreenManager.getInstance().show();
    }
}
