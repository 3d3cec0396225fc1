/*
 * Action that clears the active dialog, closes the link and then calls notifyDestroyed, which
 * ends the MIDlet without destroyApp being called.
 */
package app;

import app.game.GameMidlet;

public final class ExitGameAction implements Action {
	
	/**
	 * The Constructor; the caller is not used.
	 * @param escape 	Not used.
	 */
	ExitGameAction(GameScene escape) {}
	
	/**
	 * Closes the dialog and the link and quits the MIDlet.
	 */
	public final void run() {
		Game.activeDialog = null;
		NetworkConnection.getInstance().disconnect();
		GameMidlet.instance.notifyDestroyed();
	}
}
