/*
 * Stand-in for the JSR-120 TextMessage interface: a Message carrying text.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);
}
