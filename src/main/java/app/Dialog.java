/*
 * A box shown over the current screen. Game updates it every frame before the screen and draws
 * it after the screen.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Dialog {
    public abstract void update();

    public abstract void draw(Graphics g);
}
