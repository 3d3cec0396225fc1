/*
 * Callback that only redraws the game screen.
 */
package app2;

public final class RefreshAction implements Callback {

    RefreshAction(Navigator this_) {}

    public final void run() {
        Game.refreshScreen();
    }
}
