/*
 * Handles the quest option on an NPC. Before a quest is accepted, it asks the server for quest
 * info with mode 0. Once scene.questInfo is filled, it shows either the offering NPC's text or the
 * current quest's dialog line. After acceptance it only shows the in-progress text.
 */
package app;

public final class QuestAction implements Action {
	private GameScene	scene;
	private final Npc		npc;
	
	/**
	 * The Constructor saves the caller object and the NPC.
	 * @param caller 	Reference to the object which invokes the action.
	 * @param npc 	The NPC whose quest the caller handles.
	 */
	QuestAction(GameScene caller, Npc npc) {
		scene = caller;
		this.npc = npc;
	}
	
	/**
	 * Asks the server for quest info if it is not known yet,
	 * else shows the quest text over the NPC.
	 */
	public final void run() {
		if(!scene.character.questAccepted) {
	    	System.out.println("CHUA NHAN QUEST");
			if(scene.questInfo == null) {
				Session.getInstance().sendQuestRequest(scene.questNpcId, scene.mapId, 0);
	    		System.out.println("SEND MSG LAY THONG TIN QUEST");
			} else {
	    		System.out.println("DA NHAN THONG TIN QUEST");
				MessageBubble.remove(scene.character);
				MessageBubble.remove(scene.target);
				// Only the quest's own NPC and the NPC of the current quest index get a bubble.
				// For any other NPC the old bubbles are cleared and nothing replaces them.
				if(npc.kind == scene.questNpcId) {
					// The offer text drops its first character, while the quest dialog line below
					// is shown as stored.
					MessageBubble.show(npc, scene.questInfo[0].substring(1));
					scene.talkingToNpc = true;
					scene.dialogLine = 0;
				} else if(npc.kind == scene.character.questNpcIds[scene.character.questIndex]) {
					scene.talkingToNpc = true;
					scene.dialogLine = 0;
					MessageBubble.show(npc, scene.character.dialogLines[0]);
				}
			}
		} else {
			MessageBubble.remove(scene.character);
			MessageBubble.remove(scene.target);
			MessageBubble.show(npc, GameScene.questInProgressText);
		}
	}
}
