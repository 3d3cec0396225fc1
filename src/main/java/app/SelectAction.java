/*
 * Sends the stored target through the session after narrowing it to 16 bits, so 70000 becomes
 * 4464.
 */
package app;

public final class SelectAction implements Action {
   private final int target;

   SelectAction(GameScene scene, int target) {
      this.target = target;
   }

   public final void run() {
      Session.getInstance().sendSelection((short) this.target);
   }
}
