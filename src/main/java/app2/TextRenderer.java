/*
 * A platform font with a colour. draw aligns on x by 0 left, 1 right or 2 centre, with y at the
 * top of the text. wrap cuts text into lines no wider than maxWidth: each '\n' starts a line and
 * longer lines break between words.
 */
package app2;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    public static TextRenderer bold;
    public static TextRenderer normal;
    public static TextRenderer title;
    public static TextRenderer subtitle;
    public static TextRenderer[] numberFonts;

    public final Font font;
    private final int color;

    public TextRenderer(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final void draw(Graphics g, String text, int x, int y, int align) {
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(text, x, y, Graphics.TOP | (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER));
    }

    public final String[] wrap(String text, int maxWidth) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end);
            while (this.font.stringWidth(line) > maxWidth) {
                int cut = line.lastIndexOf(' ');
                while (cut > 0 && this.font.stringWidth(line.substring(0, cut)) > maxWidth) {
                    cut = line.lastIndexOf(' ', cut - 1);
                }
                if (cut <= 0) {
                    break;
                }
                lines.addElement(line.substring(0, cut));
                line = line.substring(cut + 1);
            }
            lines.addElement(line);
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
