/*
 * Declines a party invitation by writing status byte 2 and the inviter id into the prepared reply
 * packet and sending it through the scene's session. Send failures are ignored, and the dialog is
 * cleared either way.
 */
package app;

public final class DeclinePartyAction implements Action {
	private GameScene	scene;
	private final Packet	msgToLeader;
	private final short	curID;
	
	/**
	 * The Constructor saves the caller object and the variables.
	 * @param caller 		Reference to the object which invokes the action.
	 * @param msgToLeader 	Reply packet to send.
	 * @param curID 		Id of the inviting player.
	 */
	DeclinePartyAction(GameScene caller, Packet msgToLeader, short curID) {
		scene = caller;
		this.msgToLeader = msgToLeader;
		this.curID = curID;
	}
	
	/**
	 * Declines the invitation and closes the dialog.
	 */
	public final void run() {
		try {
			msgToLeader.getOutput().writeByte(2);
			msgToLeader.getOutput().writeShort(curID);
			scene.session.connection.send(msgToLeader);
			msgToLeader.close();
		} catch (Exception e) {}
		Game.activeDialog = null;
	}
}
