/*
 * Glyph data of a bitmap font: glyphs, widths and their image.
 */
package app2;

import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class FontRenderer {
    public static Vector glyphs;
    public static Vector widths;
    public static Image image;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
        glyphs = new Vector();
        widths = new Vector();
    }
}
