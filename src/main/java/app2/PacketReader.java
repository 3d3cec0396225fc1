/*
 * The writer thread of a ScreenManager: send queues packets here, and run writes them oldest
 * first while the link is up, resting 2 ms when the queue is empty. A writer left from an earlier
 * link stops once the manager has started another.
 */
package app2;

import java.util.Vector;

public final class PacketReader implements Runnable {
    private final ScreenManager manager;
    private final Vector queue = new Vector();

    PacketReader(ScreenManager manager) {
        this.manager = manager;
    }

    public final void enqueue(Packet packet) {
        this.queue.addElement(packet);
    }

    public final void run() {
        while (this.manager.connected && this.manager.writeThread == Thread.currentThread()) {
            if (this.queue.size() == 0) {
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                }
                continue;
            }
            Packet packet = (Packet) this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            ScreenManager.writePacket(this.manager, packet);
        }
    }
}
