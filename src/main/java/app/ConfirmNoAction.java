/*
 * The "Không" key of a confirmation: closes the box without running the Yes action.
 */
package app;

public final class ConfirmNoAction implements Action {
    ConfirmNoAction() {
    }

    public final void run() {
        Game.closeDialog();
    }
}
