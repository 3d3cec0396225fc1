/*
 * Action that checks the character's count in item slot 20. When the count is positive it sends
 * request 82 through the scene's session; otherwise it reports that no ticket is held.
 */
package app;

public final class UseTicketAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller Reference to the object which invokes the action.
	 */
	UseTicketAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Sends request 82 to the server if the character holds a ticket.
	 */
	public final void run() {
		if(scene.character.itemCount[20] > 0) {
			Session	session = scene.session;
			Packet msg = new Packet((byte)82);
			try {
				// A failed send is ignored and the wait message is still shown.
				session.connection.send(msg);
			} catch (Exception e) {}
			Game.showMessage("Xin chờ", false);
		} else {
			Game.showMessage("Chưa có vé", false);
		}
	}
}
