/*
 * Action that closes the active dialog by clearing Game.activeDialog. Its constructor argument is
 * ignored.
 */
package app;

public final class CancelDialogAction implements Action {
	
	/**
	 * The Constructor.
	 * @param escape 	Not used.
	 */
	CancelDialogAction(Owner escape) {}
	
	/**
	 * Resets the dialog.
	 */
	public final void run() {
		Game.activeDialog = null;
	}
}
