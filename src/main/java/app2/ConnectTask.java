/*
 * Opens the socket of a ScreenManager on its own thread, starts its writer, then reads frames
 * until the link closes and hands each to the manager's ActionListener. A failed connect or a
 * link lost while still connected tells the listener it closed.
 */
package app2;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class ConnectTask implements Runnable {
    private final ScreenManager manager;
    private final String host;
    private final int port;

    ConnectTask(ScreenManager manager, String host, int port) {
        this.manager = manager;
        this.host = host;
        this.port = port;
    }

    public final void run() {
        ScreenManager m = this.manager;
        DataInputStream in = null;
        try {
            SocketConnection socket = (SocketConnection) Connector.open("socket://" + this.host + ":" + this.port);
            ScreenManager.setSocket(m, socket);
            ScreenManager.setOutput(m, socket.openDataOutputStream());
            in = socket.openDataInputStream();
            m.input = in;
            m.connected = true;
            m.writeThread = new Thread(ScreenManager.getReader(m));
            m.writeThread.start();
            m.handler.onOpen();
            while (m.connected && m.input == in) {
                byte type = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                m.handler.onReceive(new Packet(type, data));
            }
        } catch (Exception e) {
            // disconnect clears connected first, so a link closed on purpose is not reported.
            if (in == null || m.connected && m.input == in) {
                ScreenManager.closeConnection(m);
                m.handler.onClose();
            }
        }
    }
}
