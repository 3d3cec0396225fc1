/*
 * Action that shows a wait message, resets the combatant given at construction, and then logs out
 * through the Session singleton, in that order.
 */
package app;

public final class LogoutAction implements Action {
	private Combatant	caller;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller 	Reference to the object which invokes the action.
	 */
	LogoutAction(Combatant caller) {
		this.caller = caller;
	}
	
	/**
	 * Shows a wait message, resets the caller and logs out of the session.
	 */
	public final void run() {
		Game.showInfo("Xin chờ..", true);
		caller.reset();
		Session.getInstance().logout();
	}
}
