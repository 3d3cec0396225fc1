/*
 * Goes back through Game.player.back(); the screen argument is not stored.
 */
package app;

public final class MenuAction implements Action {
   MenuAction(GuideScreen screen) {
   }

   public final void run() {
      Game.player.back();
   }
}
