/*
 * Action that sends the quest request for the scene's quest NPC and map with mode 1, where
 * QuestAction asks with 0, and then ends NPC talk.
 */
package app;

public final class ConfirmQuestAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller Reference to the object which invokes the action.
	 */
	ConfirmQuestAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Send quest confirm to server.
	 */
	public final void run() {
		Session.getInstance().sendQuestRequest(scene.questNpcId, scene.mapId, 1);
		scene.talkingToNpc = false;
	}
}
