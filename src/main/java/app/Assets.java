/*
 * Images that depend on the map: the base tile sheet of the map being loaded and the marker sheet
 * of dropped things, with the names of the marker kinds. Both sheets are 16 pixels wide with one
 * 16x16 cell per id.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Assets {
    public static Image tileSheet;
    public static Image markerSheet;
    public static ItemData[] markerTypes;
    public static byte[] data;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
        String[] kinds = { "Vàng", "Bạc", "Rương" };
        markerTypes = new ItemData[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            markerTypes[i] = new ItemData();
            markerTypes[i].id = (short) i;
            markerTypes[i].name = kinds[i];
        }
    }

    // Maps from 100 up are indoors and use the second sheet.
    public static void loadTileImage(int mapId) throws java.io.IOException {
        tileSheet = null;
        tileSheet = Image.createImage(mapId >= 100 ? "/t/1.png" : "/t/0.png");
    }

    // A map whose own sheet failed to load is drawn with the shared overlay sheet.
    public static void prepareTiles() {
        if (tileSheet == null) {
            tileSheet = Resources.tileset;
        }
    }
}
