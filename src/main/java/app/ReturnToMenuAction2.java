/*
 * Closes Game.lobby; the ServerList passed in is ignored.
 */
package app;

public final class ReturnToMenuAction2 implements Action {
   ReturnToMenuAction2(ServerList serverList) {
   }

   public final void run() {
      Game.lobby.close();
   }
}
