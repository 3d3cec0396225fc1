/*
 * The fonts of the interface.
 */
package app2;

import java.util.Vector;

public final class FontSet {
    public static Vector fonts;

    static {
        Static.regClass(17);
        cinitclone();
    }

    /**
     * A repeat call swaps in a new empty Vector, dropping any fonts added.
     */
    public static void cinitclone() {
        fonts = new Vector();
    }
}
