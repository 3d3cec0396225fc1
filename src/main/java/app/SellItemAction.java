/*
 * Action that pops a bubble over the scene's current target showing one NPC text, chosen by the
 * index given at construction.
 */
package app;

public final class SellItemAction implements Action {
	private GameScene	scene;
	private final int	id;
	
	/**
	 * The Constructor saves the caller object and the text index.
	 * @param caller 	Reference to the object which invokes the action.
	 * @param id 		Index of the text to show.
	 */
	SellItemAction(GameScene caller, int id) {
		scene = caller;
		this.id = id;
	}
	
	/**
	 * Shows the text in a bubble over the target.
	 */
	public final void run() {
		// The id indexes Resources.npcTexts directly, so it must lie within that array.
		MessageBubble.show(scene.target, Resources.npcTexts[id]);
	}
}
