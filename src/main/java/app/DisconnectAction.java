/*
 * Action that resets the combatant given at construction and then clears Game.activeDialog,
 * without sending anything over the connection.
 */
package app;

public final class DisconnectAction implements Action {
	private Combatant	caller;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller Reference to the object which invokes the action.
	 */
	DisconnectAction(Combatant caller) {
		this.caller = caller;
	}
	
	/**
	 * Resets the caller and closes the dialog.
	 */
	public final void run() {
		caller.reset();
		Game.activeDialog = null;
	}
}
