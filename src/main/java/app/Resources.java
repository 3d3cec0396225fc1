/*
 * Images and text tables shared by the game. Init.loadImages fills the images before the Game
 * canvas exists; load fills the NPC and sprite tables from them once it does. getFrameData gives
 * the list the server offered last, or null when there is none.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Resources {
    public static Image[] projectileImages;
    public static Image[][] npcImages;
    public static int[] npcOffsetX;
    public static int[] npcOffsetY;
    public static int[] npcBackOffsetX;
    public static int[] npcBackOffsetY;
    public static String[] npcTexts;
    public static Image menuBackground;
    public static Image[] uiImages;
    public static Image logoImage;
    public static Image panelImage;
    public static Image tileset;
    public static Image bubbleTile;
    public static Image bubbleTail;
    public static Image itemIcons;
    public static Image skillIcons;
    public static String[] itemNames;
    public static String[] itemDescriptions;
    public static String defaultItemName;
    public static String defaultItemDescription;
    public static Frame[] spriteFrames;
    public static Image[] spriteImages;
    public static Image shadowImage;
    public static String[] consumableNames;
    public static ItemInfo[] itemInfos;
    public static String[] statLabels;
    public static FrameData frameData;

    public static FrameData getFrameData() {
        return frameData;
    }

    /**
     * NPC kinds 9 and 10 are one still image; the others have a front and a back layer. Every
     * image is drawn with its bottom centre on the NPC's position.
     */
    public final void load() {
        npcTexts = new String[] { "Bình HP giúp hồi sinh lực. Vào nhà để mua nhé!", "Bình MP giúp hồi nội lực.",
                "Ta bán vũ khí tốt nhất vùng này.", "Giáp tốt sẽ giữ mạng cho ngươi.",
                "Ngoài cổng làng có nhiều quái vật, hãy cẩn thận!", "Làng đang cần người giúp đỡ.",
                "Ta có nguyên tố để luyện, ngươi có cần không?", "Có vé thì ta đưa đi khắp nơi.",
                "Cháu ngoan, đi chơi cẩn thận nhé.", "...", "Ta chỉ đường cho ai muốn rời làng.",
                "Mời vào nhà để mua hàng.", "Mang đồ vào nhà để bán." };
        npcOffsetX = new int[npcImages.length];
        npcOffsetY = new int[npcImages.length];
        npcBackOffsetX = new int[npcImages.length];
        npcBackOffsetY = new int[npcImages.length];
        for (int k = 0; k < npcImages.length; k++) {
            for (int layer = 0; layer < 2; layer++) {
                Image img = npcImages[k][layer];
                if (img == null) {
                    continue;
                }
                if (layer == 0) {
                    npcOffsetX[k] = -img.getWidth() / 2;
                    npcOffsetY[k] = -img.getHeight();
                } else {
                    npcBackOffsetX[k] = -img.getWidth() / 2;
                    npcBackOffsetY[k] = -img.getHeight();
                }
            }
        }
        // Monster sheets hold three frames stacked vertically, drawn centred above the feet.
        spriteFrames = new Frame[spriteImages.length];
        for (int i = 0; i < spriteImages.length; i++) {
            if (spriteImages[i] == null) {
                continue;
            }
            Frame f = new Frame();
            f.image = spriteImages[i];
            f.frameWidth = f.image.getWidth();
            f.frameHeight = f.image.getHeight() / 3;
            f.offsetX = f.frameWidth / 2;
            f.offsetY = f.frameHeight;
            spriteFrames[i] = f;
        }
    }
}
