/*
 * Something standing on the map that does not fight: an NPC or an item lying there. It is drawn
 * at (x, y) and named by getName.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {
    public int type;
    public int x;
    public int y;
    public int height;

    public abstract void draw(Graphics g);

    public abstract String getName();
}
