/*
 * An Effect for impacts and trails. With text set it is a rising text instead, drawn in the
 * Fonts.variants colour and moved by dy each update.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class Particle extends Effect {
    public String text;
    public int color;
    public int dy;

    public Particle(int x, int y, int type) {
        super(x, y, type);
    }

    public final void update() {
        if (this.text == null) {
            super.update();
            return;
        }
        this.y += this.dy;
        if (++this.frame > 20) {
            this.finished = true;
        }
    }

    public final void draw(Graphics g) {
        if (this.text == null) {
            super.draw(g);
        } else {
            Fonts.variants[this.color].drawString(g, this.text, this.x, this.y, 2);
        }
    }
}
