/*
 * Lines of a text box and the font they are drawn with.
 */
package app;

public final class TextBox {
    public static String[] lines;
    public static Fonts font;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public static void cinitclone() {
        lines = new String[0];
        font = Fonts.normal;
    }
}
