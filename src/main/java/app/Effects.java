/*
 * Shared state of the screen-wide effects: how many run, which one is next and the frames kept for them.
 */
package app;

import java.util.Hashtable;
import java.util.Vector;

public final class Effects {
    public static int count;
    public static int index;
    public static Vector list;
    public static Hashtable cache;
    public static boolean enabled;
    public static int timer;
    public static int offset;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static void cinitclone() {
        list = new Vector();
        cache = new Hashtable();
        enabled = true;
    }
}
