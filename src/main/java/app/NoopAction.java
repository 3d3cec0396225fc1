/*
 * Does nothing when run, and the owner argument is not stored.
 */
package app;

public final class NoopAction implements Action {
   NoopAction(ItemManager owner) {
   }

   public final void run() {
   }
}
