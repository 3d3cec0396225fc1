/*
 * Accepts a party invitation from data the caller has already parsed. It writes the accept reply
 * into the prepared packet and sends it, then records the inviter and leader and adds every member
 * listed in the party packet. The reply goes out before any local state changes, so a send failure
 * leaves the party list untouched. The dialog is cleared whatever happens.
 */
package app;

public final class JoinPartyAction implements Action {
	private GameScene	scene;
	private final Packet	msgToLeader, party;
	private final short	curID, leaderID;
	private final String	leaderName;
	private final int level;
	
	/**
	 * The Constructor saves the caller object and the variables.
	 * @param caller 		Reference to the object which invokes the action.
	 * @param msgToLeader 	Reply packet to send.
	 * @param curID 		Id of the inviting player.
	 * @param leaderName 	Name of the inviting player.
	 * @param level 		Level of the inviting player.
	 * @param leaderID 		Party leader id to store.
	 * @param party 		Packet holding the other party members.
	 */
	JoinPartyAction(GameScene caller, Packet msgToLeader, short curID, String leaderName, int level, short leaderID, Packet party) {
		scene = caller;
		this.msgToLeader = msgToLeader;
		this.curID = curID;
		this.leaderName = leaderName;
		this.level = level;
		this.leaderID = leaderID;
		this.party = party;
	}
	
	/**
	 * Accepts the invitation and adds the party members.
	 */
	public final void run() {
		try {
			// The reply body is a status byte, 1 here and 2 in DeclinePartyAction, followed by the
			// inviter id.
			msgToLeader.getOutput().writeByte(1);
			msgToLeader.getOutput().writeShort(curID);
			scene.session.connection.send(msgToLeader);
			msgToLeader.close();
			MenuItem leaderOption = new MenuItem(curID, leaderName, level);
			scene.character.addPartyMember(leaderOption);
			scene.character.inviterId	= curID;
			scene.character.partyLeaderId	= leaderID;
			// Each remaining entry is a short id, a UTF name and a byte level, read until the
			// packet is drained. An incomplete entry throws, keeps the members already added and
			// skips the chat line.
			while(party.getInput().available() > 0) {
				MenuItem partyOption = new MenuItem(party.getInput().readShort(), party.getInput().readUTF(), party.getInput().readByte());
				scene.character.addPartyMember(partyOption);
			}
			scene.addChat(new ChatMessage("", "Đã tham gia nhóm", 0));
		} catch (Exception e) {
	        System.out.println("LOI KHI GUI OK VAO PARTY LEN SERVER");
	        e.printStackTrace();
		}
		Game.activeDialog = null;
	}
}
