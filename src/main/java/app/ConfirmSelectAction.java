/*
 * Sends the chosen server's id to the server. It shows a wait dialog, writes the id of the
 * ServerList's selected entry as an int into a type-13 Packet, hands the packet to
 * the session's connection and then closes it.
 */
package app;

import java.io.IOException;

public final class ConfirmSelectAction implements Action {
   private ServerList serverList;

   ConfirmSelectAction(ServerList serverList) {
      this.serverList = serverList;
   }

   public final void run() {
      Game.showCancelable("Xin chờ..", true);
      Session manager = Session.getInstance();
      int serverId = this.serverList.servers[this.serverList.selectedIndex].id;

      try {
         Packet packet;
         (packet = new Packet((byte)13)).getOutput().writeInt(serverId);
         manager.connection.send(packet);
         packet.close();
      } catch (IOException e) {
      }
   }
}
