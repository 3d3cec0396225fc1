/*
 * When the character has elements, sends a type 71 packet holding one byte 0 over the session
 * connection, and an IOException ends the run quietly. Otherwise it shows a message instead.
 */
package app;

import java.io.IOException;

public final class TrainAction implements Action {
   private GameScene source;

   TrainAction(GameScene source) {
      this.source = source;
   }

   public final void run() {
      if(this.source.character.hasElements()) {
         Session session = this.source.session;
         int index = 0;
         Packet packet = new Packet((byte) 71);
         try {
            packet.getOutput().writeByte(index);
            session.connection.send(packet);
            // The packet is closed only after a successful send.
            packet.close();
         } catch (IOException e) {
            return;
         }
      } else {
         Game.showMessage("B\u1ea1n ch\u01b0a c\u00f3 nguy\u00ean t\u1ed1 \u0111\u1ec3 luy\u1ec7n, h\u00e3y \u0111\u1ebfn nh\u00e0 l\u00e3o \u0110\u1ecba ch\u1ee7 mua r\u1ed3i quay l\u1ea1i \u0111\u00e2y.", false);
      }
   }
}
