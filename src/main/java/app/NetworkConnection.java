/*
 * Owns the socket link to the server. connect starts a background thread running ConnectTask;
 * send passes each outgoing Packet into a PacketSender queue; writePacket writes one packet
 * as a frame on the output stream. The static initializer creates the single shared instance.
 * Static helpers expose the private socket, output and sender to other classes in the package, and
 * closeStreams tears everything down.
 */
package app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class NetworkConnection implements PacketSink {
    public static NetworkConnection instance;
    private SocketConnection socket;
    private DataOutputStream output;
    public DataInputStream input;
    public boolean connected;
    public boolean connecting;
    private final PacketSender packetSender = new PacketSender(this);
    private Thread connectThread;
    public Thread readThread;
    public Handler handler;
    private int bytesSent;
    public int bytesReceived;
    public static boolean loggingEnabled;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new NetworkConnection();
    }

    public static NetworkConnection getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void connect(final String host, final int port) {
        // A second connect is ignored while a link is up or still being set up.
        if (this.connected || this.connecting) {
            return;
        }
        this.socket = null;
        this.connectThread = new Thread(new ConnectTask(this, host, port));
        this.connectThread.start();
    }

    @Override
    public final void send(Packet packet) {
        this.packetSender.enqueue(packet);
    }

    public final void disconnect() {
        closeStreams();
    }

    /**
     * Clears both flags before closing anything, then closes and nulls the socket, output and
     * input in that order. An exception from any close skips the remaining steps and is only
     * printed.
     */
    private void closeStreams() {
        try {
            this.connected = false;
            this.connecting = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
            if (this.input != null) {
                this.input.close();
                this.input = null;
            }
            this.readThread = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void setSocket(NetworkConnection connection, SocketConnection socket) {
        connection.socket = socket;
    }

    static SocketConnection getSocket(NetworkConnection connection) {
        return connection.socket;
    }

    static void setOutput(NetworkConnection connection, DataOutputStream output) {
        connection.output = output;
    }

    static PacketSender getPacketSender(NetworkConnection connection) {
        return connection.packetSender;
    }

    // frame: command byte, payload length, payload
    static void writePacket(NetworkConnection connection, Packet packet) throws IOException {
        // DataOutputStream writes the length as two big-endian bytes, so only its low 16 bits are
        // sent; a null payload goes out as length 0 with no body.
        byte[] data = packet.toByteArray();
        try {
            connection.output.writeByte(packet.type);
            if (data != null) {
                connection.output.writeShort(data.length);
                connection.output.write(data);
                connection.bytesSent += 3 + data.length;
            } else {
                connection.output.writeShort(0);
                connection.bytesSent += 3;
            }
            // Flushes every frame so each packet leaves at once. Write errors are printed, and the
            // connection is left as it is.
            connection.output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void closeConnection(NetworkConnection connection) {
        connection.closeStreams();
    }
}
