/*
 * The goods the server offers in the shop, as ItemStats.
 */
package app;

import java.util.Vector;

public final class Shop {
    public static Vector items;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
    }
}
