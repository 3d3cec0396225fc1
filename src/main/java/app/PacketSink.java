/*
 * One method taking a Packet; NetworkConnection implements it by enqueuing the packet.
 */
package app;

public interface PacketSink {
    void send(Packet packet);
}
