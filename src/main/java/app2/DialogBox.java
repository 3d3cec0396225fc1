/*
 * A message over the current screen. With a yes choice it asks a question: the left soft key or
 * Fire takes "Có", the right soft key "Không". Without one it shows "OK": Fire closes it, and a
 * dismissable message closes on either soft key too.
 */
package app2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class DialogBox {
    public static Vector messages;
    public boolean dismissable;
    final String[] lines;
    private final Object yes;
    private final Object no;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public static void cinitclone() {
        messages = new Vector();
    }

    public DialogBox(String text, Object yes, Object no) {
        this.lines = TextRenderer.normal.wrap(text, Game.width - 30);
        this.yes = yes;
        this.no = no;
        messages.addElement(text);
        if (messages.size() > 10) {
            messages.removeElementAt(0);
        }
    }

    public void update() {
        boolean left = Game.pressed[12] || Game.pressed[5];
        boolean right = Game.pressed[13];
        // A plain message that is not dismissable waits for OK, which is Fire.
        if (!left && !right || this.yes == null && !this.dismissable && !Game.pressed[5]) {
            return;
        }
        Game.clearPressed();
        Game.dialog = null;
        if (this.yes != null) {
            Game.perform(left ? this.yes : this.no);
        }
    }

    public void paint(Graphics g) {
        int lineHeight = TextRenderer.normal.font.getHeight();
        int h = this.lines.length * lineHeight + 12;
        int top = Game.height / 2 - h / 2;
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(0x2A1800);
        g.fillRect(10, top, Game.width - 20, h);
        g.setColor(0xB5924A);
        g.drawRect(10, top, Game.width - 20, h);
        for (int i = 0; i < this.lines.length; i++) {
            TextRenderer.normal.draw(g, this.lines[i], Game.width / 2, top + 6 + i * lineHeight, 2);
        }
        int y = Game.height - TextRenderer.bold.font.getHeight() - 2;
        g.setColor(0);
        g.fillRect(0, y, Game.width, Game.height - y);
        if (this.yes != null) {
            TextRenderer.bold.draw(g, "Có", 3, y, 0);
            TextRenderer.bold.draw(g, "Không", Game.width - 3, y, 1);
        } else {
            TextRenderer.bold.draw(g, "OK", Game.width / 2, y, 2);
        }
    }
}
