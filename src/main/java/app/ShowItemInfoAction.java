/*
 * Action that replaces any bubbles over the character and current target with one over the given
 * NPC. The text is chosen by the NPC's kind.
 */
package app;

public final class ShowItemInfoAction implements Action {
	private GameScene	scene;
	private final Npc		npc;
	
	/**
	 * The Constructor saves the caller object and the NPC.
	 * @param caller 	Reference to the object which invokes the action.
	 * @param npc 	The NPC whose text is shown.
	 */
	ShowItemInfoAction(GameScene caller, Npc npc) {
		scene = caller;
		this.npc = npc;
	}
	
	/**
	 * Shows the text for the NPC's kind in a bubble over it.
	 */
	public final void run() {
		MessageBubble.remove(scene.character);
		MessageBubble.remove(scene.target);
		// kind must be a valid index into Resources.npcTexts.
		MessageBubble.show(npc, Resources.npcTexts[npc.kind]);
	}
}
