/*
 * Disconnects the shared NetworkConnection, then resets Game.inventory; the ServerList argument is
 * ignored.
 */
package app;

public final class LogoutAction2 implements Action {
   LogoutAction2(ServerList serverList) {
   }

   public final void run() {
      NetworkConnection.getInstance().disconnect();
      Game.inventory.reset();
   }
}
