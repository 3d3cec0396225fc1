/*
 * Keys and values cached between screens.
 */
package app2;

import java.util.Vector;

public final class DataCache {
    public static Vector keys;
    public static Vector values;

    static {
        Static.regClass(11);
        cinitclone();
    }

    /**
     * A repeat call replaces both Vectors with new empty ones, dropping every key and value held.
     */
    public static void cinitclone() {
        keys = new Vector();
        values = new Vector();
    }
}
