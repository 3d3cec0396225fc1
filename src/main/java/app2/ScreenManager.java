/*
 * Singleton connection manager for the socket. connect starts a Thread running ConnectTask,
 * which fills the private socket and output through the static accessors. send only queues a
 * packet on the PacketReader, and bytes go out through writePacket. closeStreams resets both state
 * flags, so a new connect is allowed afterwards.
 */
package app2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ScreenManager implements PacketListener {
    public static ScreenManager instance;
    
    public DataInputStream input;
    
    private DataOutputStream output;
    private SocketConnection socket;
    public boolean connected;
    public boolean closing;
    private final PacketReader reader = new PacketReader(this);
    private Thread readThread;
    public Thread writeThread;
    /**
     * Running count kept by writePacket; it adds 5 plus the payload length for each packet.
     */
    private int bytesSent;
    public int sendCount;
    public ActionListener handler;
    public static boolean statusFlag;
    public static Screen activeScreen;
    public static boolean transitioning;
    private Navigator navigator;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ScreenManager();
    }
    
    public static ScreenManager getInstance() {
    	return instance;
    }
    
    public boolean isConnected() {
        return connected;
    }

    public void setHandler(ActionListener h) {
        handler = h;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    // Back to the main screen, as after the session ends.
    public void show() {
        activeScreen = GameCanvas.menuScreen;
        this.navigator.home();
    }

    public void connect(String host, int port) {
        // Returns without acting while a connection is open or being closed, so a second thread is
        // never started over a live one.
        if (connected || closing) {
            return;
        }
        socket = null;
        readThread = new Thread(new ConnectTask(this, host, port));
        readThread.start();
    }

    public void send(Packet pkt) {
        // Packets are only queued here; writing happens later through writePacket.
        reader.enqueue(pkt);
    }

    public void disconnect() {
        closeStreams();
    }

    private void closeStreams() {
        try {
            // The flags are cleared first, so they are already reset even if a close below throws.
            connected = false;
            closing = false;
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            writeThread = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors give the connect and reader helpers access to the private socket, output
     * and reader.
     */
    static void setSocket(ScreenManager manager, SocketConnection socket) {
        manager.socket = socket;
    }

    static SocketConnection getSocket(ScreenManager manager) {
        return manager.socket;
    }

    static void setOutput(ScreenManager manager, DataOutputStream output) {
        manager.output = output;
    }

    static PacketReader getReader(ScreenManager manager) {
        return manager.reader;
    }

    // Writes the command byte, the payload length and the payload
    static void writePacket(ScreenManager manager, Packet pkt) {
        byte[] data = pkt.getData();
        try {
            manager.output.writeByte(pkt.command);
            if (data != null) {
                // A null payload still writes a zero length, so the reader always finds a length
                // after the command byte. A 10-byte payload adds 13 to bytesSent.
                manager.output.writeShort(data.length);
                manager.output.write(data);
                manager.bytesSent += 3 + data.length;
            } else {
                manager.output.writeShort(0);
                manager.bytesSent += 3;
            }
            manager.output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void closeConnection(ScreenManager manager) {
        manager.closeStreams();
    }

}
