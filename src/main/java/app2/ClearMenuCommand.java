/*
 * Closes the current dialog; the menu passed to the constructor is ignored.
 */
package app2;

public final class ClearMenuCommand implements Action {

    ClearMenuCommand(Menu menu) {
    }

    public final void execute() {
        Game.dialog = null;
    }
}
