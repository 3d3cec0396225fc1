/*
 * Stand-in for the JSR-120 Message interface (Wireless Messaging API), which no registry serves
 * here. It holds only the members the SmsSender classes call. No "sms://" connection handler is
 * installed, so Connector.open fails and sending an SMS never succeeds at run time.
 */
package javax.wireless.messaging;

public interface Message {
    void setAddress(String address);
}
