/*
 * Messages waiting to be shown.
 */
package app2;

import java.util.Vector;

/**
 * Keeps two static message vectors, queue and pending, both created empty once the class registers
 * with Static.
 */
public final class MessageQueue {
    public static Vector queue;
    public static Vector pending;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void cinitclone() {
        queue = new Vector();
        pending = new Vector();
    }
}
