package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * A second player: the test speaking the frame protocol to the server stand-in on its own socket.
 */
public final class Peer {
    final Socket socket;
    final DataInputStream in;
    final DataOutputStream out;
    public short id;
    public String password = "pw";

    public Peer(int port) throws IOException {
        this.socket = new Socket("127.0.0.1", port);
        this.in = new DataInputStream(this.socket.getInputStream());
        this.out = new DataOutputStream(this.socket.getOutputStream());
    }

    /** Logs in and enters the world with the first entry; returns this player's id. */
    public Peer enter(String user) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeUTF(user);
        d.writeUTF(this.password);
        d.writeUTF("1.110");
        this.send(1, b.toByteArray());
        DataInputStream entries = this.read(12);
        entries.readUnsignedByte();
        this.send(13, new byte[] { 0, 0, 0, (byte) entries.readInt() });
        DataInputStream world = this.read(14);
        world.readShort();
        world.readShort();
        world.readShort();
        this.id = world.readShort();
        return this;
    }

    public void send(int type, byte[] payload) throws IOException {
        this.out.writeByte(type);
        this.out.writeShort(payload.length);
        this.out.write(payload);
        this.out.flush();
    }

    /** Skips frames until one of this type comes, and returns its payload. */
    public DataInputStream read(int type) throws IOException {
        while (true) {
            int t = this.in.readUnsignedByte();
            byte[] payload = new byte[this.in.readUnsignedShort()];
            this.in.readFully(payload);
            if (t == type) {
                return new DataInputStream(new ByteArrayInputStream(payload));
            }
        }
    }
}
