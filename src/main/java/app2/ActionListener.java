/*
 * Callbacks for open, close, a periodic tick and each received packet.
 */
package app2;

public interface ActionListener {

    public void onOpen();

    public void onClose();

    public void onTick();

    public void onReceive(Packet packet);
}
