/*
 * The text of the last popup notice.
 */
package app;

public final class Popup {
    public static String message;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
        message = "";
    }
}
