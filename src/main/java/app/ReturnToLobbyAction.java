/*
 * Action that drops the active dialog, resets the server picker, and then disconnects the
 * NetworkConnection singleton, ignoring the scene passed in.
 */
package app;

public final class ReturnToLobbyAction implements Action {
	
	/**
	 * The Constructor; the caller is not used.
	 * @param escape 	Not used.
	 */
	ReturnToLobbyAction(GameScene escape) {}
	
	/**
	 * Closes the dialog, resets the server picker and disconnects.
	 */
	public final void run() {
		Game.activeDialog = null;
		Game.serverPicker.reset();
		NetworkConnection.getInstance().disconnect();
	}
}
