/*
 * A text box with up to three soft keys: the left one on key slot 12, the middle one on Fire
 * (slot 5) and the right one on slot 13. A missing side key falls back to the middle one. With no
 * key to run, a dismissable box closes on any of the three.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class MessageBox extends Dialog {
    public boolean dismissable;
    String[] lines;
    private SoftKey left;
    private SoftKey middle;
    private SoftKey right;

    public MessageBox() {
    }

    public final void setup(String text, SoftKey left, SoftKey middle, SoftKey right) {
        this.lines = Fonts.normal.wrap(text, Game.screenWidth - 30);
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    public final void update() {
        SoftKey key;
        if (Game.keyHeld[12]) {
            key = this.left != null ? this.left : this.middle;
        } else if (Game.keyHeld[5]) {
            key = this.middle;
        } else if (Game.keyHeld[13]) {
            key = this.right != null ? this.right : this.middle;
        } else {
            return;
        }
        Game.keyHeld[12] = false;
        Game.keyHeld[5] = false;
        Game.keyHeld[13] = false;
        if (key != null) {
            key.action.run();
        } else if (this.dismissable) {
            Game.closeDialog();
        }
    }

    public final void draw(Graphics g) {
        int lineHeight = Fonts.normal.font.getHeight();
        int h = this.lines.length * lineHeight + 12;
        int top = Game.centerY - h / 2;
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x2A1800);
        g.fillRect(10, top, Game.screenWidth - 20, h);
        g.setColor(0xB5924A);
        g.drawRect(10, top, Game.screenWidth - 20, h);
        for (int i = 0; i < this.lines.length; i++) {
            Fonts.normal.drawString(g, this.lines[i], Game.centerX, top + 6 + i * lineHeight, 2);
        }
        int y = Game.screenHeight - Screen.softKeyBarHeight;
        g.setColor(0);
        g.fillRect(0, y, Game.screenWidth, Screen.softKeyBarHeight);
        if (this.left != null) {
            Fonts.softKey.drawString(g, this.left.label, 3, y, 0);
        }
        if (this.middle != null) {
            Fonts.softKey.drawString(g, this.middle.label, Game.centerX, y, 2);
        }
        if (this.right != null) {
            Fonts.softKey.drawString(g, this.right.label, Game.screenWidth - 3, y, 1);
        }
    }
}
