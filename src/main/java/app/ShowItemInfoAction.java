/*
 * Action that replaces any bubbles over the character and current target with one over the given
 * NPC. The text is chosen by the NPC's kind.
 */
package app;

public final class ShowItemInfoAction implements Action {
	private GameScene	scene;
	private final Npc		item;
	
	/**
	 * The Constructor saves the caller object and the node's item.
	 * @param caller 	Reference to the object which invokes the action.
	 * @param item 	The node with item is to show its information.
	 */
	ShowItemInfoAction(GameScene caller, Npc item) {
		scene = caller;
		this.item = item;
	}
	
	/**
	 * Shows the text for the node's kind in a bubble over it.
	 */
	public final void run() {
		MessageBubble.remove(scene.character);
		MessageBubble.remove(scene.target);
		// kind must be a valid index into Resources.npcTexts.
		MessageBubble.show(item, Resources.npcTexts[item.kind]);
	}
}
