/*
 * The small tile palette: one pixel per base tile id, at (0, id), for the map drawn one pixel per
 * cell.
 */
package app2;

import javax.microedition.lcdui.Image;

public final class TileSheet {
    public static Image image;
}
