/*
 * Starts a conversation with an NPC. It clears the existing bubbles of the character and target,
 * shows the first dialog line over whoever speaks it, tells the server, and rewinds dialogLine to
 * 0. Quest dialog takes precedence over plain NPC talk whenever questDialogActive is set.
 */
package app;

public final class ChooseDialogOptionAction implements Action {
	private GameScene	scene;
	private final Npc		npc;
	
	/**
	 * The Constructor saves the caller object and the NPC.
	 * @param caller 	Reference to the object which invokes the action.
	 * @param npc 	The NPC the caller talks to.
	 */
	ChooseDialogOptionAction(GameScene caller, Npc npc) {
		scene = caller;
		this.npc = npc;
	}
	
	/**
	 * Shows the next dialog line and sends the choice to the server.
	 */
	public final void run() {
		MessageBubble.remove(scene.character);
		MessageBubble.remove(scene.target);
		if(scene.character.questDialogActive) {
			// A leading '1' puts the line over the NPC, and any other first character puts it over
			// the character. The first character is stripped either way, so '1Hello' shows 'Hello'
			// over the NPC.
			if(scene.character.questDialogs[scene.character.questIndex][0].startsWith("1")) {
				MessageBubble.show(npc, scene.character.questDialogs[scene.character.questIndex][0].substring(1));
			} else {
				MessageBubble.show(scene.character, scene.character.questDialogs[scene.character.questIndex][0].substring(1));
			}
			scene.questDialogSent = true;
			// The quest path sets questDialogSent instead of talkingToNpc and sends the current
			// quest's id rather than the NPC kind.
			scene.session.sendQuestTalk(scene.character.questIds[scene.character.questIndex], 0, scene.mapId);
		} else {
			scene.talkingToNpc = true;
			if(scene.character.dialogLines[0].startsWith("1")) {
				MessageBubble.show(npc, scene.character.dialogLines[0].substring(1));
			} else {
				MessageBubble.show(scene.character, scene.character.dialogLines[0].substring(1));
			}
			scene.session.sendNpcTalk(npc.kind, 0, scene.mapId);
		}
		scene.dialogLine = 0;
	}
}
