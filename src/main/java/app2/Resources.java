/*
 * Images and tables of MIDlet B: the item and skill icon sheets, the base tile sheet of the map
 * being loaded, and the item tables.
 */
package app2;

import javax.microedition.lcdui.Image;

public final class Resources {
    public static Image itemIcons;
    public static Image skillIcons;
    public static Image tileSheet;
    public static ItemData[] itemData;
    public static Item[] items;

    // Maps from 100 up are indoors and use the second sheet.
    public static void loadTileImage(int mapId) throws java.io.IOException {
        tileSheet = Image.createImage(mapId >= 100 ? "/t/1.png" : "/t/0.png");
    }

    // Drops what the map before left: the text drawn and the sprites cut for it.
    public static void unloadImages() {
        TextCache.entries.removeAllElements();
        SpriteSheet.images.removeAllElements();
    }
}
