/*
 * Closes the current dialog through Game.closeDialog; the menu argument is ignored.
 */
package app;

public final class CloseMenuCommand implements Exitable {
    CloseMenuCommand(MainMenu menu) {
    }

    @Override
    public final void run() {
        Game.closeDialog();
    }
}
