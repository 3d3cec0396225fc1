/*
 * Action that ends NPC talk and sends the quest request for the scene's quest NPC and map with
 * mode 2, as opposed to 0 in QuestAction and 1 in ConfirmQuestAction.
 */
package app;

public final class CancelQuestAction implements Action {
	private GameScene	scene;
	
	/**
	 * The Constructor saves the caller object.
	 * @param caller 	Reference to the object which invokes the action.
	 */
	CancelQuestAction(GameScene caller) {
		scene = caller;
	}
	
	/**
	 * Cancel doing quest, send quest cancel request to server.
	 */
	public final void run() {
		scene.talkingToNpc = false;
		Session.getInstance().sendQuestRequest(scene.questNpcId, scene.mapId, 2);
	}
}
