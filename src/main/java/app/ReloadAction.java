/*
 * Hides the message bubbles of the scene's character and companion, then shows the npc's talk text
 * chosen by its kind.
 */
package app;

public final class ReloadAction implements Action {
   private GameScene source;
   private final Npc stateRef;

   ReloadAction(GameScene source, Npc stateRef) {
      this.source = source;
      this.stateRef = stateRef;
   }

   public final void run() {
      MessageBubble.remove(source.character);
      MessageBubble.remove(source.companion);
      MessageBubble.show(this.stateRef, Resources.npcTexts[stateRef.kind]);
   }
}
