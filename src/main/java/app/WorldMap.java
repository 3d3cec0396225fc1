/*
 * The map of the world the player is in. load reads it through GameMap and keeps its size and
 * name; draw paints it: base tiles, then row by row the tall pieces, the actors standing on that
 * row and the overlay tiles, so what stands lower covers what stands higher.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class WorldMap {
    public static int width;
    public static int height;
    public static int offsetX;
    public static int offsetY;
    public static short[] tiles;
    public static short[] layers;
    public static Vector objects;
    public static Vector npcs;
    public static Vector portals;
    public static Vector items;
    public static int cameraX;
    public static int cameraY;
    public static String name;
    public static boolean loaded;
    public static Image background;

    static {
        Static.regClass(10);
        cinitclone();
    }

    public static void cinitclone() {
        name = "";
        loaded = false;
    }

    public WorldMap() {
    }

    public final void load(int id) {
        GameMap.loadMap(id);
        width = GameMap.mapWidth;
        height = GameMap.mapHeight;
        tiles = GameMap.tileIds;
        layers = GameMap.overlayIds;
        objects = GameMap.objects;
        name = GameMap.mapName;
        loaded = true;
    }

    public final void draw(Graphics g, Vector actors) {
        GameMap.drawMap(g);
        if (GameMap.overlayIds == null) {
            return;
        }
        GameScene scene = Game.player;
        int zone = 0;
        for (int row = scene.startRow; row < GameMap.mapHeight; row++) {
            while (GameMap.zones != null && zone < GameMap.zones.length && GameMap.zones[zone].row <= row) {
                GameMap.zones[zone++].draw(g);
            }
            for (int i = 0; i < actors.size(); i++) {
                Actor a = (Actor) actors.elementAt(i);
                if (a.y >> 4 == row) {
                    a.draw(g);
                }
            }
            if (row < scene.endRow) {
                for (int col = scene.startCol; col < scene.endCol; col++) {
                    short tile = GameMap.overlayIds[row * GameMap.mapWidth + col];
                    if (tile != 0) {
                        g.drawRegion(Resources.tileset, 0, tile << 4, 16, 16, 0, col << 4, row << 4, 0);
                    }
                }
            }
        }
    }
}
