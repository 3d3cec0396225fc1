/*
 * The loaders GameMidlet runs before it builds the canvas, and the tables and images they load.
 * A missing image is printed and left null.
 */
package app2;

import app.game2.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Fills static tables and resource fields in several steps: loadStrings, then loadTables, which
 * sizes its tables from itemNames. The other steps set fields on Resources, TileSheet,
 * TextRenderer, SoundPlayer, TileMap and GameMidlet instead of keeping them here. Images come from
 * the jar through image, which turns any failure into a printed path and a null entry. Settings
 * and the guest name go through RecordStorage.
 */
public final class Bootstrap {
    public static String[] menuTexts;
    public static String[] itemNames;
    public static String[] skillNames;
    public static String[] mapNames;
    public static String[] npcNames;
    public static String[] monsterNames;
    public static String[] questNames;
    public static String[] questDescriptions;
    public static String[] itemDescriptions;
    public static String[] skillDescriptions;
    public static String[] helpTexts;
    public static String[] errorTexts;
    public static String[] dialogTexts;
    public static String[] classNames;
    public static String[] statNames;
    public static String[] optionTexts;
    public static Image[] buttonImages;
    public static Image[] iconImages;
    public static Image[] itemImages;
    public static Image[] skillImages;
    public static Image[] effectImages;
    public static Image[] npcImages;
    public static Image[] monsterImages;
    public static Image[] playerImages;
    public static Image[] tileImages;
    public static Image[] backgroundImages;
    public static Image[] fontImages;
    public static Image[] arrowImages;
    public static Image[] borderImages;
    public static Image[] barImages;
    public static Image[] cursorImages;
    public static Image[] avatarImages;
    public static Image[] weaponImages;
    public static Image[] armorImages;
    public static Image[] hairImages;
    public static Image[] headImages;
    public static Image[] bodyImages;
    public static Image[] legImages;
    public static Image[] shadowImages;
    public static Image[] portalImages;
    public static Image[] flagImages;
    public static Image[] emotionImages;
    public static Image[] numberImages;
    public static Image[] logoImages;
    public static Image[] splashImages;
    public static Image[] loadingImages;

    static {
        Static.regClass(30);
        cinitclone();
    }

    /**
     * Only menuTexts and buttonImages start as empty arrays; every other table stays null until
     * its loader runs.
     */
    public static void cinitclone() {
        menuTexts = new String[0];
        buttonImages = new Image[0];
    }

    /**
     * Fills only the item, NPC and class names; the other string tables keep their initial values.
     */
    public static void loadStrings() {
        itemNames = new String[] { "Bình HP nhỏ", "Bình HP vừa", "Bình HP lớn", "Bình MP nhỏ", "Bình MP vừa", "Bình MP lớn",
                "Nguyên tố Kim", "Nguyên tố Mộc", "Nguyên tố Thủy", "Nguyên tố Hỏa", "Nguyên tố Thổ", "Cuộn về làng", "Bánh chưng",
                "Bánh dày", "Khăn đỏ", "Khăn xanh", "Khăn vàng", "Khăn tím", "Khăn trắng", "Thư tín", "Vé xe", "Bình MP nhỏ+",
                "Bình MP nhỏ++", "Nguyên tố Kim+", "Nguyên tố Kim++" };
        npcNames = new String[] { "Dì út HP", "Bà tám MP", "Hắc ngưu", "Đại long Giáp", "Lính gác", "Trưởng làng", "Địa chủ",
                "Xa phu", "ông nội", "Khổng lô", "Hoa tiêu" };
        classNames = new String[] { "Kiếm sĩ", "Pháp sư", "Đạo sĩ", "Thích khách" };
        // menuTexts points at the same array as MenuScreen.items, not at a copy made here.
        menuTexts = MenuScreen.items;
    }

    public static void loadImages() {
        // Any of these can be null when its file is absent, so code drawing them has to allow for
        // null.
        Resources.itemIcons = image("/items.png");
        Resources.skillIcons = image("/skills.png");
        Resources.tileSheet = image("/t/0.png");
        TileSheet.image = image("/t_small.png");
        // One image per entry of npcNames, which has 11 names, read from /npc/0.png up to
        // /npc/10.png.
        npcImages = new Image[11];
        for (int k = 0; k < npcImages.length; k++) {
            npcImages[k] = image("/npc/" + k + ".png");
        }
        monsterImages = new Image[] { image("/m/0.png"), image("/m/1.png") };
    }

    public static void loadFonts() {
        Font plain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Each renderer pairs a system font with a colour. The bold, title and subtitle renderers
        // use warmer yellow tones.
        TextRenderer.normal = new TextRenderer(plain, 0xFFFFFF);
        TextRenderer.bold = new TextRenderer(bold, 0xFFE97F);
        TextRenderer.title = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFE97F);
        TextRenderer.subtitle = new TextRenderer(bold, 0xE0C080);
        // The four small number fonts are white, red, green and white, by index 0 to 3.
        TextRenderer.numberFonts = new TextRenderer[] { new TextRenderer(small, 0xFFFFFF), new TextRenderer(small, 0xFF4040),
                new TextRenderer(small, 0x40FF40), new TextRenderer(small, 0xFFFFFF) };
    }

    // The game ships no sound clips, so the player keeps an empty list.
    public static void loadSounds() {
        SoundPlayer.clips = new Vector();
    }

    // The suite's saved server list, which MIDlet A's picker writes, names the server to use.
    public static void loadSettings() {
        // Only the first saved entry, IP0 and PORT0, is read, and only when the saved count is
        // above zero.
        if (RecordStorage.loadByte("nsv") > 0) {
            GameMidlet.serverHost = RecordStorage.loadString("IP0");
            // A port string that is not a decimal number makes parseInt throw
            // NumberFormatException out of this loader.
            GameMidlet.serverPort = Integer.parseInt(RecordStorage.loadString("PORT0"));
        }
    }

    // MIDlet B plays as a guest whose name is made once and kept in RMS.
    public static void loadRecords() {
        if (RecordStorage.loadString("guest") == null) {
            // The suffix is the clock in milliseconds modulo 10000, with no padding: 1234567 ms
            // gives khach4567, and 7 ms gives khach7. It is written only when no guest name is
            // saved yet.
            RecordStorage.saveString("guest", "khach" + (System.currentTimeMillis() % 10000));
        }
    }

    public static void loadTables() {
        // itemNames must already be set by loadStrings; with its 25 names this builds 25 ItemData
        // entries and 25 Item entries at matching indices.
        Resources.itemData = new ItemData[itemNames.length];
        Resources.items = new Item[itemNames.length];
        for (int i = 0; i < itemNames.length; i++) {
            Resources.itemData[i] = new ItemData();
            Resources.itemData[i].name = itemNames[i];
            Resources.items[i] = new Item();
        }
    }

    // Tile attributes of the maps: bit 2 blocks walking (water, wall, tree, fence, roof).
    public static void loadLevels() {
        // The table is indexed by tile type: types 2, 3, 4, 6 and 7 carry the blocking value, and
        // types 0, 1 and 5 are walkable.
        TileMap.tileTypes = new int[] { 0, 0, 2, 2, 2, 0, 2, 2 };
    }

    static Image image(String path) {
        // Any exception from createImage, not only a missing file, is caught, printed with the
        // path, and turned into null.
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("loi load anh " + path);
            return null;
        }
    }
}
