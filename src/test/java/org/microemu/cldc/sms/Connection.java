package org.microemu.cldc.sms;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Test-only "sms://" handler that MicroEmulator's Connector finds by name. It refuses unless a
 * test sets paid, and records what was sent.
 */
public class Connection implements ConnectionImplementation, MessageConnection {
    public static boolean paid;
    public static String sentTo;
    public static String sentText;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
        if (!paid) {
            throw new ConnectionNotFoundException(name);
        }
        return new Connection();
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            String address;
            String text;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPayloadText(String text) {
                this.text = text;
                // The address is copied out only here, so the sender must set it before the
                // payload text.
                sentTo = this.address;
            }

            public String toString() {
                return this.text;
            }
        };
    }

    public void send(Message message) {
        // For messages made by newMessage, toString yields the payload text.
        sentText = message.toString();
    }

    public void close() {
    }
}
