/*
 * Resources already read, by name.
 */
package app2;

import java.util.Vector;

/**
 * Holds one static cache Vector, created empty after Static.regClass(19) and replaced by a new
 * empty one on each cinitclone call.
 */
public final class ResourceLoader {
    public static Vector cache;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new Vector();
    }
}
