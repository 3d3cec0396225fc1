/*
 * Opens the socket on its own thread, starts the PacketSender writer and then reads frames until
 * the link closes, handing each one to the connection's Handler. Built from a LoginForm it
 * connects to GameMidlet's server and sends the login first. A failed connect or a closed link
 * tells the Handler to stop.
 */
package app;

import app.game.GameMidlet;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class ConnectTask implements Runnable {
    private final NetworkConnection connection;
    private final String host;
    private final int port;
    private LoginForm form;

    ConnectTask(LoginForm form) {
        this(NetworkConnection.getInstance(), GameMidlet.serverHost, GameMidlet.serverPort);
        this.form = form;
    }

    ConnectTask(NetworkConnection connection, String host, int port) {
        this.connection = connection;
        this.host = host;
        this.port = port;
    }

    public final void run() {
        NetworkConnection c = this.connection;
        if (c.connected || c.connecting) {
            NetworkConnection.closeConnection(c);
        }
        c.connecting = true;
        c.setHandler(Session.getInstance());
        boolean linked = false;
        try {
            SocketConnection socket = (SocketConnection) Connector.open(new StringBuffer("socket://").append(this.host)
                    .append(':').append(this.port).toString());
            // A cancel while the socket was opening leaves connecting false.
            if (!c.connecting) {
                socket.close();
                return;
            }
            NetworkConnection.setSocket(c, socket);
            NetworkConnection.setOutput(c, socket.openDataOutputStream());
            c.input = socket.openDataInputStream();
            c.readThread = Thread.currentThread();
            linked = true;
            c.connecting = false;
            c.connected = true;
            new Thread(NetworkConnection.getPacketSender(c)).start();
            c.handler.start();
            if (this.form != null) {
                Session.getInstance().login(this.form.usernameField.getText().toLowerCase().trim(),
                        this.form.passwordField.getText());
            }
            DataInputStream in = c.input;
            while (c.readThread == Thread.currentThread()) {
                byte type = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                c.bytesReceived += 3 + data.length;
                c.handler.handle(new Packet(type, data));
            }
        } catch (Exception e) {
            // A link closed on purpose is no longer connected; only a failed connect or a lost
            // link is reported.
            if (linked ? c.connected && c.readThread == Thread.currentThread() : c.connecting) {
                NetworkConnection.closeConnection(c);
                c.handler.stop();
            }
        }
    }
}
