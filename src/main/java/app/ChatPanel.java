/*
 * The chat log of the session, newest last and at most 20 lines; open while the scene shows it.
 */
package app;

import java.util.Vector;

public final class ChatPanel {
    public static Vector messages;
    public static boolean open;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {
        messages = new Vector();
        open = false;
    }

    public static void add(ChatMessage message) {
        messages.addElement(message);
        if (messages.size() > 20) {
            messages.removeElementAt(0);
        }
    }
}
