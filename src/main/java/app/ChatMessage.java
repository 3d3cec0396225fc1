/*
 * One line of the chat log: who said it, the text and the channel (0 system, 1 party).
 */
package app;

public final class ChatMessage {
    public final String from;
    public final String text;
    public final int channel;

    public ChatMessage(String from, String text, int channel) {
        this.from = from;
        this.text = text;
        this.channel = channel;
    }
}
