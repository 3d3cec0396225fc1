/*
 * Item templates the server describes.
 */
package app2;

import java.util.Vector;

/**
 * Holds the item templates in one static vector, created empty once the class registers.
 */
public final class ItemTable {
    public static Vector items;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
    }
}
