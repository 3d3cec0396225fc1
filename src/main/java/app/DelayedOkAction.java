/*
 * The OK key of the delayed message box: closes it and cancels a countdown still running.
 */
package app;

public final class DelayedOkAction implements Action {
    DelayedOkAction() {
    }

    public final void run() {
        Game.delayFrames = 0;
        Game.closeDialog();
    }
}
