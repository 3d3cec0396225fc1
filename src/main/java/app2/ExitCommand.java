/*
 * Clears the dialog, closes the link and tells the MIDlet it is destroyed, which ends the
 * application.
 */
package app2;

import app.game2.GameMidlet;

public final class ExitCommand implements Action {

    ExitCommand(GameView view) {
    }

    public final void execute() {
        Game.dialog = null;
        Game.network.disconnect();
        GameMidlet.instance.notifyDestroyed();
    }
}
