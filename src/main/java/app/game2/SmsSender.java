/*
 * Sends one SMS on a background thread and reports the outcome through one of two callbacks.
 * GameMidlet.sendSms builds an instance and starts it, and the connection is closed whether or not
 * sending succeeds.
 */
package app.game2;

import app2.Callback;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {

	private final String address;

	private final String text;

	private final Callback onSent;
	private final Callback onError;

	SmsSender(String address, String text, Callback onSent, Callback onError) {
		this.address = address;
		this.text = text;
		this.onSent = onSent;
		this.onError = onError;
	}

	@Override
	public final void run() {
		MessageConnection connection = null;
		try {
			// The same address string is both the connection URL and the message destination.
			connection = (MessageConnection) Connector.open(address);
			TextMessage message = (TextMessage) connection.newMessage("text");
			message.setAddress(address);
			message.setPayloadText(text);

			connection.send(message);
			// An exception thrown by onSent is caught below, so onError also runs.
			onSent.run();
		} catch (Exception ex) {
			onError.run();
		} finally {
			try {
				// Close failures are ignored, so they never trigger a callback.
				if (connection != null) connection.close();
			} catch (Exception ex) {}
		}
	}
}
