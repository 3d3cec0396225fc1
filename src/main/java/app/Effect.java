/*
 * A short animation at a point. Each update shows the next frame of its type's frame set and
 * finishes after the last; a frame is drawn as a dot of that radius in the type's colour.
 */
package app;

import javax.microedition.lcdui.Graphics;

public class Effect {
    public static int[][] frameSets;
    private static final int[] COLORS = { 0xFFFFFF, 0xFF8000, 0xFF4000, 0xFFC000, 0x40A0FF, 0x80FF80 };

    public boolean finished;
    public int type;
    public int frame;
    public int x;
    public int y;

    public Effect(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public void update() {
        if (++this.frame >= frameSets[this.type].length) {
            this.frame = frameSets[this.type].length - 1;
            this.finished = true;
        }
    }

    public void draw(Graphics g) {
        int r = frameSets[this.type][this.frame];
        g.setColor(COLORS[this.type % COLORS.length]);
        g.fillArc(this.x - r, this.y - r, r << 1, r << 1, 0, 360);
    }
}
