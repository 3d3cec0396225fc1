/*
 * Shared buffers of the resource loader: the last bytes read, the names and offsets of the
 * entries in them, and the images already made from them.
 */
package app.game;

import app.Static;

import java.util.Hashtable;

public final class Loader {
    public static byte[] data;
    public static String[] names;
    public static int[] offsets;
    public static Hashtable images;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone() {
        images = new Hashtable();
    }
}
