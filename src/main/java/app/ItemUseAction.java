/*
 * Asks the session to use the item at the owner's selected list index, with flag 0. Any failure,
 * such as a bad index, is ignored.
 */
package app;

public final class ItemUseAction implements Action {
   private ItemManager owner;

   ItemUseAction(ItemManager owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         Game.player.session.requestItem(((MenuItem)Game.player.character.items.elementAt(this.owner.selectedIndex)).id, (byte)0);
      } catch (Exception e) {
      }

   }
}
