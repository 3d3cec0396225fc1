/*
 * PacketSender is a background writer for one NetworkConnection. Other code calls enqueue to add
 * packets to a Vector. run takes them oldest first and writes each with
 * NetworkConnection.writePacket. When the queue is empty it sleeps 2 ms and rechecks the
 * connection's connected flag, and it stops once that flag is false. A failed write ends the
 * thread.
 */
package app;

import java.io.IOException;
import java.util.Vector;

public final class PacketSender implements Runnable {

    private final Vector queue;
    private NetworkConnection connection;

    public PacketSender(NetworkConnection conn) {
        this.connection = conn;
        this.queue = new Vector();
    }

    public final void enqueue(Packet packet) {
        this.queue.addElement(packet);
    }

    public final void run() {
        while (true) {
            if (!this.connection.connected) {
                break;
            }
            // Drain the queue; when it is empty, pause briefly and re-check the connection.
            while (true) {
                if (this.queue.size() <= 0) {
                    try {
                        Thread.sleep(2L);
                    } catch (InterruptedException e) {
                    }
                    break;
                }
                // The packet is read at index 0 before it is removed, so packets go out in FIFO
                // order.
                Packet packet = (Packet) this.queue.elementAt(0);
                this.queue.removeElementAt(0);
                try {
                    NetworkConnection.writePacket(this.connection, packet);
                } catch (IOException e) {
                    e.printStackTrace();
                    // After an IOException the thread returns. Packets still queued stay unsent,
                    // and connected is left unchanged here.
                    return;
                }
            }
        }
    }
}
