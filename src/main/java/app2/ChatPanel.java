/*
 * The chat log: messages, wrapped lines, the input line, its sender and channel.
 */
package app2;

import java.util.Vector;

public final class ChatPanel {
    public static Vector messages;
    public static Vector lines;
    public static String input;
    public static String sender;
    public static boolean visible;
    public static String channel;

    static {
        Static.regClass(20);
        cinitclone();
    }

    public static void cinitclone() {
        messages = new Vector();
        lines = new Vector();
    }
}
