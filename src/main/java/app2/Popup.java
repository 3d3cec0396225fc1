/*
 * The text of the last popup notice.
 */
package app2;

public final class Popup {
    public static String message;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        message = null;
    }
}
