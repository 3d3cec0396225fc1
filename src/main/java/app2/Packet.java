/*
 * One message of the frame protocol: the command byte and a payload written through getStream,
 * or, for a received one, read through getInput.
 */
package app2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {
    public byte command;
    private ByteArrayOutputStream bytes;
    private DataOutputStream stream;
    private DataInputStream input;

    public Packet(byte command) {
        this.command = command;
        this.bytes = new ByteArrayOutputStream();
        this.stream = new DataOutputStream(this.bytes);
    }

    Packet(byte command, byte[] data) {
        this.command = command;
        this.input = new DataInputStream(new ByteArrayInputStream(data));
    }

    public final DataOutputStream getStream() {
        return this.stream;
    }

    public final DataInputStream getInput() {
        return this.input;
    }

    // The payload written so far; a received packet has none to send.
    public final byte[] getData() {
        return this.bytes == null ? null : this.bytes.toByteArray();
    }

    public final void finish() {
        try {
            if (this.stream != null) {
                this.stream.close();
            }
            if (this.input != null) {
                this.input.close();
            }
        } catch (IOException e) {
        }
    }
}
