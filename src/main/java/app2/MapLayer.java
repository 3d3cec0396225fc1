/*
 * The tile and overlay layers of the map last loaded.
 */
package app2;

import java.util.Vector;

public final class MapLayer {
    public static Vector tiles;
    public static Vector layers;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
        tiles = new Vector();
        layers = new Vector();
    }
}
