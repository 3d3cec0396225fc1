/*
 * Sends an item request with id 0 and flag 1; the owner is ignored.
 */
package app;

public final class CancelAction implements Action {
   CancelAction(ItemManager owner) {
   }

   public final void run() {
      Game.player.session.requestItem(0, (byte)1);
   }
}
