/*
 * Typed message buffer used in one of two modes. The one-argument constructor opens a write stream
 * whose bytes are read back with toByteArray; the two-argument one wraps received bytes for
 * reading. The other mode's stream stays null, and the no-argument constructor opens neither.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {
   public byte type;
   private ByteArrayOutputStream outBuffer = null;
   private DataOutputStream output = null;
   private ByteArrayInputStream inBuffer = null;
   private DataInputStream input = null;

   public Packet() {
   }

   public Packet(byte type) {
      this.type = type;
      this.outBuffer = new ByteArrayOutputStream();
      this.output = new DataOutputStream(this.outBuffer);
   }

   Packet(byte type, byte[] data) {
      this.type = type;
      this.inBuffer = new ByteArrayInputStream(data);
      this.input = new DataInputStream(this.inBuffer);
   }

   public final byte[] toByteArray() {
      return this.outBuffer.toByteArray();
   }

   public final DataInputStream getInput() {
      return this.input;
   }

   public final DataOutputStream getOutput() {
      return this.output;
   }

   /**
    * Closes whichever streams exist and ignores any IOException.
    */
   public final void close() {
      try {
         if(this.input != null) {
            this.input.close();
         }

         if(this.output == null) {
            return;
         }

         this.output.close();
      } catch (IOException e) {
      }

   }
}
