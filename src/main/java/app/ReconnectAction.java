/*
 * Action that shows a wait message and logs out through the Session singleton, ignoring its
 * constructor argument.
 */
package app;

public final class ReconnectAction implements Action {
	
	/**
	 * The Constructor; the caller is not used.
	 */
	ReconnectAction(GameScene escape) {}
	
	/**
	 * Shows a wait message and logs out of the session.
	 */
	public final void run() {
		Game.showMessage("Xin chờ..", true);
		Session.getInstance().logout();
	}
}
