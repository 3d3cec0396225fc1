/*
 * Invites the scene's current target to a party, which requires a target that is not in combat and
 * not flagged criminal. When the character's partyLeaderId is -1, it sends request 48 with its own
 * id as an int and stores the target in GameScene.pendingInviteId. Otherwise it delegates to
 * Session.invitePlayer.
 */
package app;

public final class InvitePlayerAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller 	Reference to the object which invokes the action.
	 */
	InvitePlayerAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Send invite-to-party request to server.
	 * Only warns if the target is fighting or is a criminal.
	 */
	public final void run() {
		// The target is cast to Combatant, so it must be one. A combatTime above zero counts as
		// fighting.
		if(((Combatant)scene.target).combatTime <= 0 && !((Combatant)scene.target).isCriminal) {
			if(scene.character.partyLeaderId == -1) {
				Session	session = scene.session;
				short	myID = scene.character.id;
				Packet msg = new Packet((byte) 48);
				try {
					msg.getOutput().writeInt(myID);
					session.connection.send(msg);
					msg.close();
				} catch (Exception e) {}
				GameScene.pendingInviteId = scene.target.id;
			} else scene.session.invitePlayer(scene.target.id);
		} else Game.showMessage("Không thể mời người trang trong trạng thái đánh nhau hoặc phạm tội", false);
	}
}
