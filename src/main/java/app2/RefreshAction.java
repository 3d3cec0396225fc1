/*
 * Callback that only redraws the game screen.
 */
package app2;

public final class RefreshAction implements Callback {

    RefreshAction(Navigator navigator) {}

    public final void run() {
        Game.refreshScreen();
    }
}
