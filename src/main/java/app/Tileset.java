/*
 * Tile attributes and the tile images they belong to.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Tileset {
    public static int[] tiles;
    public static Image[] images;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void cinitclone() {
        tiles = GameMap.tileAttributes;
        images = new Image[] { Resources.tileset };
    }
}
