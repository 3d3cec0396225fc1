/*
 * Action that sends a bare request 81 through the scene's session connection, closes the packet
 * and shows a wait message.
 */
package app;

public final class RequestLeaveAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller Reference to the object which invokes the action.
	 */
	RequestLeaveAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Sends request 81 to the server and shows a wait message.
	 */
	public final void run() {
		Session	session = scene.session;
		Packet msg = new Packet((byte)81);
		try {
			// Send failures are swallowed, so the wait message appears whether or not the packet
			// went out.
			session.connection.send(msg);	msg.close();
		} catch (Exception e) {}
		Game.showMessage("xin chờ", true);
	}
}
