/*
 * Loads one map by numeric id from a classpath resource named after that id, parses its byte
 * layout into shared static arrays, and then answers drawing and collision queries against them.
 * loadMap fills tileIds, overlayIds, tileFlags, zones, objects and the NPC actors, renders a
 * one-pixel-per-cell image and picks the map's name. drawMap, isBlocked and getObjectAt only read
 * that state. All fields are static, so one map is live at a time, and the query methods need
 * loadMap to have run first. tileAttributes must already hold an entry for every base tile id the
 * resource uses.
 */
package app;

import app.game.GameMidlet;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameMap {
    public static int mapWidth;
    public static int mapHeight;
    public static int pixelWidth;
    public static int pixelHeight;

    /**
     * Row-major per-cell arrays of length mapWidth * mapHeight; cell (x, y) sits at index y *
     * mapWidth + x.
     */
    public static short[] tileIds;
    public static short[] overlayIds;
    /**
     * Per-cell value copied from tileAttributes for the base tile; a cell holding a map object adds
     * 2000000000 plus its index into objects times 16, keeping the base bits. The bit with value 2
     * is what isBlocked tests.
     */
    public static int[] tileFlags;
    public static int[] tileAttributes;

    public static MapTile[] zones;

    public static Image mapImage;
    public static short mapId;

    public static byte levelIndex;
    public static Vector objects;
    public static boolean isSafeZone;
    public static String mapName;

    static {
        Static.regClass(11);
        cinitclone();
    }

    /**
     * Resets per-map state; the static initializer runs it, and it can be called again to clear
     * the class.
     */
    public static void cinitclone() {
        mapId = 0;
        levelIndex = -1;
        objects = new Vector();
        mapName = "";
    }

    /**
     * Reads the resource as unsigned bytes in a fixed order: width, height, base tiles, overlay
     * blocks, single overlay cells, zones, safe-zone flag, objects, then NPCs. Any exception along
     * the way ends the MIDlet, so a missing or short resource is fatal and never leaves a partly
     * loaded map in use.
     */
    public static void loadMap(int id) {
        try {
            try {
                Assets.loadTileImage(id);
            } catch (Exception ex) {
                // A failed tile image load is only logged, and parsing continues anyway.
                System.out.println("loi load tile image");
            }
            Assets.prepareTiles();
            MessageBubble.bubbles.removeAllElements();
            // The actor list is cleared and the player's own character put back first, so this
            // map's NPCs are always appended after it.
            Game.player.actors.removeAllElements();
            Game.player.actors.addElement(Game.player.character);
            tileIds = null;
            overlayIds = null;
            tileFlags = null;
            zones = null;
            mapId = (short) id;

            // Class.getResourceAsStream returns null when no resource has this name, and the first
            // read then throws into the outer catch. Each side is one byte, so a map is at most
            // 255 cells wide or high.
            InputStream is = GameMap.class.getResourceAsStream("/" + id);
            mapWidth = is.read();
            mapHeight = is.read();
            // Cells are 16 pixels square, so a 40 by 30 map spans 640 by 480 pixels.
            pixelWidth = mapWidth << 4;
            pixelHeight = mapHeight << 4;

            tileIds = new short[mapWidth * mapHeight];
            overlayIds = new short[mapWidth * mapHeight];
            tileFlags = new int[mapWidth * mapHeight];

            // base tiles, one byte per cell
            for (int i = 0; i < mapWidth * mapHeight; i++) {
                tileIds[i] = (short) is.read();
                // read returns -1 at end of stream and 255 marks an empty cell; both are skipped
                // so tileAttributes is only indexed by real tile ids.
                if (tileIds[i] != 255 && tileIds[i] != -1) {
                    tileFlags[i] = tileAttributes[tileIds[i]];
                }
            }

            // rectangular overlay blocks, list ends with 255
            int sx;
            // Each block is x, y, width, height, followed by width * height ids row by row; bytes
            // 3, 4, 2, 2 fill cells (3,4), (4,4), (3,5), (4,5). A 255 in the x position ends the
            // list.
            while ((sx = is.read()) != 255) {
                int sy = is.read();
                int w = is.read();
                int h = is.read();
                for (int cy = sy; cy < sy + h; cy++) {
                    for (int cx = sx; cx < sx + w; cx++) {
                        overlayIds[cy * mapWidth + cx] = (short) is.read();
                    }
                }
            }

            // single overlay cells, list ends with 255
            while ((sx = is.read()) != 255) {
                int sy = is.read();
                // Each single entry is x, y, then the overlay id for that one cell.
                overlayIds[sy * mapWidth + sx] = (short) is.read();
            }

            // Zone entries are three bytes each, passed to MapTile in the order read until a 255
            // ends the list; the Vector is then copied into a fixed array.
            Vector v = new Vector();
            int s;
            while ((s = is.read()) != 255) {
                int f = is.read();
                int y = is.read();
                v.addElement(new MapTile(s, f, y));
            }

            zones = new MapTile[v.size()];
            for (int i = 0; i < zones.length; i++) {
                zones[i] = (MapTile) v.elementAt(i);
            }

            // Only a byte of exactly 1 marks the map as a safe zone.
            isSafeZone = is.read() == 1;

            // The object and NPC sections start with a one-byte count instead of a terminator. The
            // objects Vector is reused across maps, so it is cleared before indices are assigned
            // from 0.
            objects.removeAllElements();
            int objectCount = is.read();
            for (int i = 0; i < objectCount; i++) {
                int ox = is.read();
                int oy = is.read();
                // cells holding an object store 2000000000 + object index * 16 over their base bits
                tileFlags[oy * mapWidth + ox] = 2000000000 + (i << 4) + (tileFlags[oy * mapWidth + ox] & 15);
                // The three arguments are read left to right, so their order in the resource must
                // match the constructor's parameters.
                MapObject mapObj = new MapObject(is.read(), is.read(), is.read());
                objects.addElement(mapObj);
            }

            int npcCount = is.read();
            for (int i = 0; i < npcCount; i++) {
                Npc npc = new Npc(is.read(), is.read(), is.read());
                Game.player.actors.addElement(npc);
            }
            is.close();

            try {
                mapImage = null;
                // Draws one pixel per cell, taken from column 0 and row tileId of
                // MapPopup.tileImage. A failure here is swallowed and does not stop the load.
                mapImage = Image.createImage(mapWidth, mapHeight);
                Graphics g = mapImage.getGraphics();
                for (int kx = 0; kx < mapWidth; kx++) {
                    for (int ky = 0; ky < mapHeight; ky++) {
                        short tileId = tileIds[ky * mapWidth + kx];
                        if (tileId != 255) {
                            g.drawRegion(MapPopup.tileImage, 0, tileId, 1, 1, 0, kx, ky, 0);
                        }
                    }
                }
            } catch (Exception ex) {}

            // levelIndex stays -1 for every id not given one below, and unknown ids get a fallback
            // name.
            levelIndex = -1;
            switch (id) {
            case 0:
                mapName = "Làng Sơn Nam";
                levelIndex = 0;
                break;
            case 1:
                mapName = "Giao Châu";
                break;
            case 2:
                mapName = "Tiên Du";
                break;
            case 3:
                mapName = "Phù Liệt";
                levelIndex = 1;
                break;
            case 4:
                mapName = "Kỳ Bố";
                levelIndex = 2;
                break;
            case 5:
                mapName = "Hàm Tử";
                levelIndex = 3;
                break;
            case 6:
                mapName = "Thạch Giang";
                levelIndex = 4;
                break;
            case 7:
                mapName = "Đông Sơn";
                levelIndex = 5;
                break;
            case 8:
                mapName = "Tử Quan";
                levelIndex = 6;
                break;
            case 9:
                mapName = "Trường Giang";
                levelIndex = 7;
                break;
            case 10:
                mapName = "Lộc Trì";
                levelIndex = 8;
                break;
            case 11:
                mapName = "Sơn Lâm";
                break;
            case 100:
                mapName = "Nhà bán HP";
                break;
            case 101:
                mapName = "Nhà bán MP";
                break;
            case 102:
                mapName = "Nhà thợ rèn";
                break;
            default:
                mapName = "Không biết";
            }

        } catch (Exception ex) {
            System.out.println("LOAD TILE ERR " + id);
            ex.printStackTrace();
            GameMidlet.instance.notifyDestroyed();
        }
    }

    /**
     * Paints cells from the player's start tile up to, but not including, its end tile. Each cell
     * is a 16 by 16 region taken from row tileId * 16 of the sheet and placed top-left at the
     * cell's pixel position. Nothing is drawn before the first load.
     */
    public static final void drawMap(Graphics g) {
        if (tileIds != null) {
            for (int kx = Game.player.startCol; kx < Game.player.endCol; kx++) {
                for (int ky = Game.player.startRow; ky < Game.player.endRow; ky++) {
                    short tileId = tileIds[ky * mapWidth + kx];
                    if (tileId != 255) {
                        g.drawRegion(Assets.tileSheet, 0, tileId << 4, 16, 16, 0, kx << 4, ky << 4, 0);
                    }
                }
            }
        }
    }

    /**
     * Converts pixels to a cell by shifting right 4, so (37, 20) checks cell (2, 1). There is no
     * bounds check, so coordinates must lie inside the map. The angle argument does not affect the
     * result.
     */
    public static final boolean isBlocked(int x, int y, int angle) {
        if ((tileFlags[(y >> 4) * mapWidth + (x >> 4)] & 2) == 2) {
            return true;
        }
        return false;
    }

    /**
     * A flag at or above 2000000000 is decoded back into an object index, so a flag of 2000000050
     * returns objects element 3.
     */
    public static final MapObject getObjectAt(int x, int y) {
        if (tileFlags[(y >> 4) * mapWidth + (x >> 4)] >= 2000000000) {
            return (MapObject) objects.elementAt(tileFlags[(y >> 4) * mapWidth + (x >> 4)] - 2000000000 >> 4);
        }
        return null;
    }

    /**
     * Clears the low four bits, rounding down to a multiple of 16: 37 gives 32, and the arithmetic
     * shift turns -5 into -16.
     */
    public static final int snapToTile(int size) {
        return size >> 4 << 4;
    }
}
