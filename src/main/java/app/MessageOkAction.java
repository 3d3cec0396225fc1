/*
 * The OK key of a message box: closes it.
 */
package app;

public final class MessageOkAction implements Action {
    MessageOkAction() {
    }

    public final void run() {
        Game.closeDialog();
    }
}
