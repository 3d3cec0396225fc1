/*
 * The overlay layer and the objects of the map last loaded.
 */
package app;

import java.util.Vector;

public final class MapLayer {
    public static short[] tiles;
    public static Vector objects;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public static void cinitclone() {
        tiles = GameMap.overlayIds;
        objects = GameMap.objects;
    }
}
