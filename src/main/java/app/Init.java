/*
 * The loaders GameMidlet runs before it builds the Game canvas: text tables, images, fonts, map
 * tile attributes, item and skill tables and the saved settings. A missing image is printed and
 * left null.
 */
package app;

import app.game.GameMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class Init {

    public static void loadStrings() {
        Strings.names = new String[] { "Làng Sơn Nam", "Giao Châu", "Tiên Du", "Phù Liệt", "Kỳ Bố", "Hàm Tử",
                "Thạch Giang", "Đông Sơn", "Tử Quan", "Trường Giang", "Lộc Trì", "Sơn Lâm" };
        Status.labels = new String[] { "", "Choáng", "Trúng độc", "Bỏng", "Đóng băng", "Chậm", "Mù", "Phòng thủ" };
        GameScene.questInProgressText = "Hãy hoàn thành nhiệm vụ đang làm rồi quay lại.";
    }

    public static void loadImages() {
        Resources.projectileImages = new Image[5];
        for (int i = 0; i < 5; i++) {
            Resources.projectileImages[i] = image("/p/" + i + ".png");
        }
        Resources.npcImages = new Image[11][2];
        for (int k = 0; k < 11; k++) {
            Resources.npcImages[k][0] = image("/npc/" + k + ".png");
            if (k != 9 && k != 10) {
                Resources.npcImages[k][1] = image("/npc/" + k + "b.png");
            }
        }
        Resources.spriteImages = new Image[2];
        for (int i = 0; i < 2; i++) {
            Resources.spriteImages[i] = image("/m/" + i + ".png");
        }
        Resources.menuBackground = image("/ui/menu.png");
        Resources.uiImages = new Image[5];
        Resources.uiImages[4] = image("/ui/map.png");
        Resources.logoImage = image("/ui/logo.png");
        Resources.panelImage = image("/ui/panel.png");
        Resources.tileset = image("/t/overlay.png");
        Resources.bubbleTile = image("/ui/bubble.png");
        Resources.bubbleTail = image("/ui/tail.png");
        Resources.itemIcons = image("/items.png");
        Resources.skillIcons = image("/skills.png");
        Resources.shadowImage = image("/shadow.png");
        Assets.markerSheet = image("/markers.png");
    }

    // The game ships no sound clips, so the table of loaded clips starts empty.
    public static void loadSounds() {
        Game.sounds = new Hashtable();
    }

    public static void loadFonts() {
        Font[] f = Fonts.glyphs;
        Fonts.small = new Fonts(f[0], 0x000000);
        Fonts.normal = new Fonts(f[1], 0xFFFFFF);
        Fonts.highlight = new Fonts(f[2], 0xFFE97F);
        Fonts.softKey = new Fonts(f[2], 0xFFFFFF);
        Fonts.subtitle = new Fonts(f[2], 0xE0C080);
        Fonts.title = new Fonts(f[3], 0xFFE97F);
        Fonts.variants = new Fonts[] { new Fonts(f[0], 0xFFFFFF), new Fonts(f[0], 0xFF4040),
                new Fonts(f[0], 0x40FF40), new Fonts(f[0], 0xFFFFFF), new Fonts(f[0], 0xFFE97F) };
        Screen.softKeyBarHeight = f[2].getHeight() + 2;
    }

    /**
     * Base tile attributes: bit 2 blocks walking. Ids 0, 1 and 5 are grass, road and floor; 2 is
     * water, 3 a wall, 4 a tree, 6 a fence and 7 a roof.
     */
    public static void loadMaps() {
        GameMap.tileAttributes = new int[] { 0, 0, 2, 2, 2, 0, 2, 2 };
    }

    /**
     * Consumables by item index: name, price and bonus. A bonus of 80 or more raises the stat
     * named in statLabels, 0 marks a scarf and -1 the scroll home.
     */
    public static void loadItems() {
        String[] names = { "Bình HP nhỏ", "Bình HP vừa", "Bình HP lớn", "Bình MP nhỏ", "Bình MP vừa", "Bình MP lớn",
                "Nguyên tố Kim", "Nguyên tố Mộc", "Nguyên tố Thủy", "Nguyên tố Hỏa", "Nguyên tố Thổ", "Cuộn về làng",
                "Bánh chưng", "Bánh dày", "Khăn đỏ", "Khăn xanh", "Khăn vàng", "Khăn tím", "Khăn trắng", "Thư tín",
                "Vé xe", "Bình MP nhỏ+", "Bình MP nhỏ++", "Nguyên tố Kim+", "Nguyên tố Kim++" };
        int[] prices = { 10, 30, 80, 10, 30, 80, 50, 50, 50, 50, 50, 20, 5, 5, 100, 100, 100, 100, 100, 1, 15, 12, 14, 60, 70 };
        int[] bonuses = { 100, 300, 800, 100, 300, 800, 1, 1, 1, 1, 1, -1, 80, 120, 0, 0, 0, 0, 0, 1, 1, 120, 140, 1, 1 };
        String[] stats = { "HP", "HP", "HP", "MP", "MP", "MP", "", "", "", "", "", "", "HP", "MP", "", "", "", "", "", "", "",
                "MP", "MP", "", "" };
        Resources.consumableNames = names;
        Resources.statLabels = stats;
        Resources.itemInfos = new ItemInfo[names.length];
        for (int i = 0; i < names.length; i++) {
            ItemInfo info = new ItemInfo();
            info.id = (short) i;
            info.name = names[i];
            info.price = prices[i];
            info.bonus = bonuses[i];
            Resources.itemInfos[i] = info;
        }
        // Things dropped on the map use the first ten names.
        Resources.itemNames = new String[10];
        Resources.itemDescriptions = new String[10];
        for (int i = 0; i < 10; i++) {
            Resources.itemNames[i] = names[i];
            Resources.itemDescriptions[i] = new StringBuffer("Giá: ").append(prices[i]).append("$").toString();
        }
        Resources.defaultItemName = "Vật phẩm";
        Resources.defaultItemDescription = "Không rõ công dụng.";
        String[][] classes = { { "Kiếm sĩ Kim", "Pháp sư Kim" }, { "Kiếm sĩ Mộc", "Pháp sư Mộc" },
                { "Kiếm sĩ Thủy", "Pháp sư Thủy" }, { "Kiếm sĩ Hỏa", "Pháp sư Hỏa" }, { "Kiếm sĩ Thổ", "Pháp sư Thổ" } };
        ClassTable.entries = new ItemData[classes.length][];
        for (int e = 0; e < classes.length; e++) {
            ClassTable.entries[e] = new ItemData[classes[e].length];
            for (int c = 0; c < classes[e].length; c++) {
                ClassTable.entries[e][c] = new ItemData();
                ClassTable.entries[e][c].name = classes[e][c];
            }
        }
    }

    /**
     * Effect frame sets give the radius of each frame of a particle or buff type; unit frame
     * tables map an animation frame to the row of a monster sheet.
     */
    public static void loadSkills() {
        Effect.frameSets = new int[28][];
        for (int type = 0; type < Effect.frameSets.length; type++) {
            Effect.frameSets[type] = type < 20 ? new int[] { 2, 3, 4, 3, 2, 1 } : new int[] { 3, 4, 5, 4 };
        }
        Unit.frameTable = new int[][][] { { { 0, 1, 2 } } };
    }

    // A saved server list makes its first entry the server GameMidlet connects to.
    public static void loadSettings() {
        if (RecordStorage.loadByte("nsv") > 0) {
            GameMidlet.serverHost = RecordStorage.loadString("IP0");
            GameMidlet.serverPort = Integer.parseInt(RecordStorage.loadString("PORT0"));
        }
    }

    static Image image(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("loi load anh " + path);
            return null;
        }
    }
}
