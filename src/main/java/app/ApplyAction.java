/*
 * Copies the port and host at the choice's selected index into GameMidlet, refreshes the inventory
 * and clears keyHeld[5]. Both server arrays must cover the selected index.
 */
package app;

import app.game.GameMidlet;

public final class ApplyAction implements Action {
   private LoginScreen choice;

   ApplyAction(LoginScreen choice) {
      this.choice = choice;
   }

   public final void run() {
      GameMidlet.serverPort = LoginScreen.serverPorts[this.choice.selectedIndex];
      GameMidlet.serverHost = LoginScreen.serverIps[this.choice.selectedIndex];
      Game.inventory.reset();
      Game.keyHeld[5] = false;
   }
}
