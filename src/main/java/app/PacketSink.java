/*
 * One method taking an Event; NetworkConnection implements it by enqueuing the packet.
 */
package app;

public interface PacketSink {
    void handlePacket(Event packet);
}
