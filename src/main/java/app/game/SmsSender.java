/*
 * Sends one SMS on the thread that runs it and reports the outcome through the onSent or onFailed
 * callback.
 */
package app.game;

import app.Exitable;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
  private final String address;
  private final String payload;

  private final Exitable onSent;

  private final Exitable onFailed;

  SmsSender(String address, String payload, Exitable onSent, Exitable onFailed) {
    this.address = address;
    this.payload = payload;
    this.onSent = onSent;
    this.onFailed = onFailed;
  }

  public final void run() {
    MessageConnection msgConn = null;
    try {
      // The same address string serves as the Connector URL and as the message destination.
      msgConn = (MessageConnection)Connector.open(address);
      TextMessage textMsg = (TextMessage)msgConn.newMessage("text");
      textMsg.setAddress(address);
      textMsg.setPayloadText(payload);
      msgConn.send(textMsg);
      onSent.run();
      return;
    } catch (Exception ex) {
      // Any exception reaches here, including one thrown by onSent, so onFailed runs; in every
      // path the finally block then closes the connection and ignores close errors.
      onFailed.run();
      return;
    } finally {
      try {
        if (msgConn != null) msgConn.close();
      } catch (Exception ex) {}
    }
  }
}
