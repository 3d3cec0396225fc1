/*
 * Item templates the server describes.
 */
package app;

import java.util.Vector;

/**
 * Keeps the server's item templates in one shared Vector that cinitclone replaces with an empty
 * one.
 */
public final class Item {
    public static Vector templates;

    static {
        Static.regClass(9);
        cinitclone();
    }

    public static void cinitclone() {
        templates = new Vector();
    }
}
