/*
 * Action that closes whatever dialog is active by clearing Game.activeDialog. The scene passed in
 * is ignored.
 */
package app;

public final class ClearDialogAction implements Action {
	
	/**
	 * The Constructor; the caller is not used.
	 * @param escape 	Not used.
	 */
	ClearDialogAction(GameScene escape) {}
	
	/**
	 * Resets the dialog.
	 */
	public final void run() {
		Game.activeDialog = null;
	}
}
