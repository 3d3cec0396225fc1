/*
 * Texts already measured, kept to draw them again.
 */
package app2;

import java.util.Vector;

public final class TextCache {
    public static Vector entries;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
        entries = new Vector();
    }
}
