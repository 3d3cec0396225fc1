/*
 * Action that sends request 66 with a zero byte and the target's id as a short through the scene's
 * session. It does nothing while the character's requestsBlocked flag is set.
 */
package app;

public final class SendPlayerRequestAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller 	Reference to the object which invokes the action.
	 */
	SendPlayerRequestAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Sends request 66 with 0 and the target's id, unless requests are blocked.
	 */
	public final void run() {
		Session	session;
		short	playerID;
		if(!scene.character.requestsBlocked) {
			session = scene.session;
			playerID	= scene.target.id;
			Packet msg = new Packet((byte) 66);
			try {
				msg.getOutput().writeByte(0);
				msg.getOutput().writeShort(playerID);
				session.connection.send(msg);
				msg.close();
			} catch (Exception e) {
				return;
			}
		}
	}
}
