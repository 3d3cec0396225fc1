/*
 * Does nothing when run; the ServerList argument is ignored.
 */
package app;

public final class NoOpAction implements Action {
   NoOpAction(ServerList serverList) {
   }

   public final void run() {
   }
}
