/*
 * State of the world as a whole: map size and id, view, spawn point and what stands on the map.
 */
package app2;

import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Holds the whole world's state in static fields: map size and id, view and scroll position, spawn
 * point, and the vectors of what stands on the map. The static block registers the class with
 * Static and then calls cinitclone, which builds the lists. Calling cinitclone again empties each
 * list but leaves the numbers, strings, images and flags as they were.
 */
public final class GameWorld {
    public static Vector tileMap;
    public static int viewX;
    public static int viewY;
    public static int mapWidth;
    public static int mapHeight;
    public static int tileWidth;
    public static int tileHeight;
    public static int scrollX;
    public static int scrollY;
    public static int targetX;
    public static int targetY;
    public static boolean loading;
    public static boolean paused;
    public static int zoneId;
    public static int mapId;
    public static int spawnX;
    public static int spawnY;
    public static String mapName;
    public static int weather;
    public static Vector players;
    public static Vector monsters;
    public static Vector npcs;
    public static Vector items;
    public static Vector effects;
    public static Vector portals;
    public static Vector layers;
    public static Vector collisions;
    public static Image background;
    public static Image foreground;
    public static boolean visible;

    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * Assigns a new empty Vector to each of the nine list fields rather than clearing the old
     * ones, so a caller still holding an old vector keeps its contents.
     */
    public static void cinitclone() {
        tileMap = new Vector();
        players = new Vector();
        monsters = new Vector();
        npcs = new Vector();
        items = new Vector();
        effects = new Vector();
        portals = new Vector();
        layers = new Vector();
        collisions = new Vector();
    }
}
