/*
 * Entity is a base class with a position and a finished flag, and its draw and update do nothing
 * unless a subclass overrides them.
 */
package app;

import javax.microedition.lcdui.Graphics;

public class Entity {
    public int posX;
    public int posY;
    public boolean finished;

    public void draw(Graphics g) {
    }

    public void update() {
    }
}
