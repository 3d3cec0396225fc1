/*
 * A small star left by a dying unit. It grows for eight updates and then reports finished.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class Spark extends Entity {
    private final int type;
    private int frame;

    public Spark(int x, int y, int type) {
        this.posX = x;
        this.posY = y;
        this.type = type;
    }

    public final void update() {
        if (++this.frame > 8) {
            this.finished = true;
        }
    }

    public final void draw(Graphics g) {
        int r = this.frame >> 1;
        g.setColor(this.type == 0 ? 0xFFFF80 : 0xFFFFFF);
        g.drawLine(this.posX - r, this.posY, this.posX + r, this.posY);
        g.drawLine(this.posX, this.posY - r, this.posX, this.posY + r);
    }
}
