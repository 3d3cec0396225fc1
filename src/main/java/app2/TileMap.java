/*
 * Loads a numbered map resource into shared static arrays and answers cell queries against them.
 * loadMap must run first: it clears the item and sprite lists, parses the stream and builds a
 * one-pixel-per-cell image. It then picks a display name and a region. drawMap, isBlocked and
 * getObjectAt read the same arrays, shifting pixel coordinates right four bits because every cell
 * is 16 pixels square. Object cells in tileFlags point into mapObjects by index, so the two are
 * always filled together.
 */
package app2;

import app.game2.GameMidlet;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileMap {

    /**
     * Size in cells, each read as one unsigned byte, so from 0 to 255.
     */
    public static int mapWidth;
    public static int mapHeight;
    /**
     * Size in pixels: a width of 40 cells gives 640, since each cell is 16 pixels.
     */
    public static int pixelWidth;
    public static int pixelHeight;
    public static MapTile[] mapTiles;

    /**
     * Row-major per-cell arrays indexed y * mapWidth + x. tileFlags holds the tileTypes
     * bits of the base tile, with an object index times 16 offset above 2000000000 added on object
     * cells.
     */
    public static short tileIds[];
    public static short overlayIds[];
    public static int tileFlags[];
    public static int tileTypes[];
    /**
     * Built by loadMap with one pixel per cell; it stays null if building it fails.
     */
    public static Image tilesetImage;

    public static short mapId;
    /**
     * -1 means the map has no region; loadMap assigns 0 to 8 for some map ids.
     */
    public static byte regionIndex;//vung
    public static Vector mapObjects;

    public static boolean indoor; //trong nha

    public static String mapName;

    static {
        // cinitclone resets the map number, region, object list and name; calling it again clears
        // them the same way.
        Static.regClass(11);
        cinitclone();
    }

    public static void cinitclone() {
        mapId = 0;
        regionIndex = -1;
        mapObjects = new Vector();
        mapName = "";
    }

    public static void loadMap(int id) {
        try {
            try {
                // A failed tile image load is only printed, and the rest of the map still loads.
                Resources.loadTileImage(id);
            } catch (Exception e) {
                System.out.println("loi load tile image");
            }

            Resources.unloadImages();

            Inventory.items.removeAllElements();
            // Clearing the sprite list drops the previous map's NPCs, and the player is added back
            // so it survives the change.
            Game.world.sprites.removeAllElements();
            Game.world.sprites.addElement(Game.world.player);

            // The arrays are dropped before parsing, so the null check in drawMap skips drawing
            // while they are rebuilt or after a failed load.
            tileIds = null;
            overlayIds = null;
            tileFlags = null;
            mapTiles = null;
            mapId = (short) id;
            // The resource is named by the bare map number, for example /3 for map 3.
            InputStream in = TileMap.class.getResourceAsStream("/" + id);
            mapWidth = in.read();
            mapHeight = in.read();
            pixelWidth = mapWidth << 4;
            pixelHeight = mapHeight << 4;

            // Tile indices, with 0xFF representing empty
            tileIds = new short[mapWidth * mapHeight];
            overlayIds = new short[mapWidth * mapHeight];
            tileFlags = new int[mapWidth * mapHeight];
            for (int i = 0; i < mapWidth * mapHeight; i++) {
                // read returns -1 at end of stream. Both -1 and 0xFF mark an empty base tile,
                // which gets no flags.
                tileIds[i] = (short) in.read();
                if (tileIds[i] != 0xff && tileIds[i] != -1) {
                    tileFlags[i] = tileTypes[tileIds[i]];
                }
            }
            // Rectangular overlay patches
            int startX;
            int startY;
            int tileId;
            int width;
            int height;
            // Each patch record is x, y, width and height, followed by width * height overlay ids
            // row by row; an x of 0xFF ends the list. For example, 2,3,2,1 followed by ids a,b
            // sets cells (2,3) and (3,3).
            while (true) {
                startX = in.read();

                // Indicates end of patch data
                if (startX == 0xff) {
                    break;
                }
                startY = in.read();
                width = in.read();
                height = in.read();
                for (int row = startY; row < startY + height; ++row) {
                    for (int col = startX; col < startX + width; ++col) {
                        tileId = in.read();
                        overlayIds[row * mapWidth + col] = (short) tileId;
                    }
                }
            }
            // Single-cell overlays
            while (true) {
                startX = in.read();
                if (startX == 0xff) {
                    break;
                }
                startY = in.read();
                tileId = in.read();
                overlayIds[startY * mapWidth + startX] = (short) tileId;
            }
            // The count is not stored, so records are gathered in a Vector first and then copied
            // into an array of exact size.
            Vector temp = new Vector();
            while (true) {
                startX = in.read();
                if (startX == 0xff) {
                    break;
                }
                startY = in.read();
                tileId = in.read();
                temp.addElement(new MapTile(startX, startY, tileId));
            }
            mapTiles = new MapTile[temp.size()];
            for (int i = 0; i < mapTiles.length; i++) {
                mapTiles[i] = (MapTile) temp.elementAt(i);
            }
            indoor = in.read() == 1;
            // Clearing before reading keeps each object's vector index equal to the i written into
            // tileFlags, which getObjectAt relies on.
            mapObjects.removeAllElements();

            int count = in.read();
            for (int i = 0; i < count; i++) {
                startX = in.read();
                startY = in.read();
                // Object cells hold the object's index times 16 offset by 2000000000, over the base bits
                tileFlags[startY * mapWidth + startX] = (i << 4) + 2000000000 + (tileFlags[startY * mapWidth + startX] & 15);
                // Java evaluates arguments left to right, so the three bytes reach the constructor
                // in stream order.
                MapObject mapObject = new MapObject(in.read(), in.read(), in.read());
                mapObjects.addElement(mapObject);
            }
            count = in.read();
            for (int i = 0; i < count; i++) {
                // NPCs are added after the player in the sprite list.
                NpcSpawn npc = new NpcSpawn(in.read(), in.read(), in.read());
                Game.world.sprites.addElement(npc);
            }
            in.close();
            try {
                tilesetImage = null;
                // Any failure here is swallowed, which leaves tilesetImage null or partly drawn
                // while the map itself stays loaded.
                tilesetImage = Image.createImage(mapWidth, mapHeight);
                Graphics g = tilesetImage.getGraphics();
                for (int x = 0; x < mapWidth; x++) {
                    for (int y = 0; y < mapHeight; y++) {
                        if ((startX = tileIds[y * mapWidth + x]) != 0xFF) {
                            // Copies one pixel from row startX of TileSheet.image, so the tile id
                            // selects the source row.
                            g.drawRegion(TileSheet.image, 0, startX,
                                    1, 1, 0, x, y, 0);
                        }
                    }
                }
            } catch (Exception e) {
            }
            // regionIndex is -1 by default; only ids 0 and 3 to 10 set a region.
            regionIndex = -1;
            switch (id) {
                case 0:
                    mapName = "Làng Sơn Nam";
                    regionIndex = 0;
                    break;
                case 1:
                    mapName = "Giao Châu";
                    break;
                case 2:
                    mapName = "Tiên Du";
                    break;
                case 3:
                    mapName = "Phù Liệt";
                    regionIndex = 1;
                    break;
                case 4:
                    mapName = "Kỳ Bố";
                    regionIndex = 2;
                    break;
                case 5:
                    mapName = "Hàm Tử";
                    regionIndex = 3;
                    break;
                case 6:
                    mapName = "Thạch Giang";
                    regionIndex = 4;
                    break;
                case 7:
                    mapName = "Đông Sơn";
                    regionIndex = 5;
                    break;
                case 8:
                    mapName = "Tử Quan";
                    regionIndex = 6;
                    break;
                case 9:
                    mapName = "Trường Giang";
                    regionIndex = 7;
                    break;
                case 10:
                    mapName = "Lộc Trĩ";
                    regionIndex = 8;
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
                    break;
            }
        } catch (Exception e) {
            // Any read or index failure in the map data ends the MIDlet.
            System.out.println("LOAD TILE ERR " + id);
            e.printStackTrace();
            GameMidlet.instance.notifyDestroyed();
        }
    }

    public static final void drawMap(Graphics g) {

        short id;
        if (tileIds == null) {
            return;
        }

        // The view bounds are cell numbers. Each visible non-empty cell draws a 16 by 16 piece
        // from row id * 16 of the tile sheet; for example, id 3 at cell (2,1) copies source y 48
        // to screen position (32,16).
        for (int x = Game.world.viewLeft; x < Game.world.viewRight; x++) {
            for (int y = Game.world.viewTop; y < Game.world.viewBottom; y++) {
                if ((id = tileIds[y * mapWidth + x]) != 0xFF) {
                    g.drawRegion(Resources.tileSheet, 0, id << 4,
                            16, 16, 0, x << 4, y << 4, 0);
                }
            }
        }
    }

    public static final boolean isBlocked(int x, int y, int z) {
        // Pixel to cell: x=35 and y=20 give cell (2,1), and bit value 2 of that cell's flags marks
        // it as blocking.
        if ((tileFlags[(y >> 4) * mapWidth + (x >> 4)] & 2) == 2) {
            return true;
        }
        return false;
    }

    public static final MapObject getObjectAt(int x, int y) {
        // A cell below 2000000000 holds no object, so the method returns null.
        if (tileFlags[(y >> 4) * mapWidth + (x >> 4)] >= 2000000000) {
            return (MapObject) mapObjects.elementAt(tileFlags[(y >> 4) * mapWidth + (x >> 4)] - 2000000000 >> 4);
        }
        return null;
    }

    /**
     * Rounds down to a multiple of 16 by clearing the low four bits: 37 becomes 32, and -1 becomes
     * -16 because the shift keeps the sign.
     */
    public static final int snapToTile(int i) {
        return (i >> 4) << 4;
    }

}
