/*
 * The shared list menu drawn over everything. open shows a list of SoftKeys with at most rows of
 * them visible at once; Up and Down move the bar, Fire or the left soft key runs the chosen entry
 * and closes the list, the right soft key closes it. While it is open, cleanup takes every key
 * away from the dialog and screen under it.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EffectManager {
    public boolean active;
    private Vector items;
    private int rows;
    private int selected;

    public EffectManager() {
    }

    public final void open(Vector items, int rows) {
        this.items = items;
        this.rows = rows;
        this.selected = 0;
        this.active = items.size() > 0;
    }

    public final void update() {
        int n = this.items.size();
        if (Game.keyHeld[2]) {
            this.selected = (this.selected + n - 1) % n;
        }
        if (Game.keyHeld[8]) {
            this.selected = (this.selected + 1) % n;
        }
        if (Game.keyHeld[5] || Game.keyHeld[12]) {
            this.active = false;
            Game.clearHeld();
            ((SoftKey) this.items.elementAt(this.selected)).action.run();
        } else if (Game.keyHeld[13]) {
            this.active = false;
        }
    }

    public final void cleanup() {
        Game.clearHeld();
        Game.clearPressed();
    }

    public final void draw(Graphics g) {
        int lineHeight = Fonts.normal.font.getHeight() + 2;
        int shown = Math.min(this.rows, this.items.size());
        int first = Math.max(0, Math.min(this.selected - shown / 2, this.items.size() - shown));
        int w = 140;
        int h = shown * lineHeight + 8;
        int left = Game.centerX - w / 2;
        int top = Game.centerY - h / 2;
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x2A1800);
        g.fillRect(left, top, w, h);
        g.setColor(0xB5924A);
        g.drawRect(left, top, w, h);
        for (int i = 0; i < shown; i++) {
            int y = top + 4 + i * lineHeight;
            if (first + i == this.selected) {
                g.setColor(0xB5924A);
                g.fillRect(left + 2, y, w - 3, lineHeight);
            }
            Fonts.normal.drawString(g, ((SoftKey) this.items.elementAt(first + i)).label, Game.centerX, y + 1, 2);
        }
        int y = Game.screenHeight - Screen.softKeyBarHeight;
        g.setColor(0);
        g.fillRect(0, y, Game.screenWidth, Screen.softKeyBarHeight);
        Fonts.softKey.drawString(g, "Chọn", 3, y, 0);
        Fonts.softKey.drawString(g, "Đóng", Game.screenWidth - 3, y, 1);
    }
}
