/*
 * Sink for outgoing packets; ScreenManager implements it by queueing each packet.
 */
package app2;

public interface PacketListener {
    void send(Packet pkt);
}
