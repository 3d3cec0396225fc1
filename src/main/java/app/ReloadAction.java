/*
 * Hides the message bubbles of the scene's character and companion, then shows the npc's talk text
 * chosen by its kind.
 */
package app;

public final class ReloadAction implements Action {
   private GameScene source;
   private final Npc npc;

   ReloadAction(GameScene source, Npc npc) {
      this.source = source;
      this.npc = npc;
   }

   public final void run() {
      MessageBubble.remove(source.character);
      MessageBubble.remove(source.talkPartner);
      MessageBubble.show(this.npc, Resources.npcTexts[npc.kind]);
   }
}
