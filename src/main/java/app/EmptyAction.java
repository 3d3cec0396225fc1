/*
 * Does nothing when run, and the owner argument is not kept.
 */
package app;

public final class EmptyAction implements Action {
   EmptyAction(ItemManager owner) {
   }

   public final void run() {
   }
}
