/*
 * Contract for objects that handle packets and can be started, stopped and updated.
 */
package app;

public interface Handler {
    void handle(Packet event);
    void start();
    void stop();
    void update();
}
