/*
 * Npc is a fixed actor placed on a 16-pixel tile grid. Its kind picks its name from the static
 * names table and its images and offsets from Resources. Most kinds draw a back layer and a front
 * layer, and the front layer bobs with Game.tick. Kinds 9 and 10 draw one still image. update does
 * nothing, so an Npc only moves through setPosition.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class Npc extends Actor {

    public static String[] names;
    public static java.util.Vector list;
    public int kind;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {
        names = new String[]{
                "Dì út HP", "Bà tám MP", "Hắc ngưu", "Đại long Giáp", "Lính gác",
                "Trưởng làng", "Địa chủ", "Xa phu", "ông nội", "Khổng lô", "Hoa tiêu"
        };
    }

    public Npc(int x, int y, int typeId) {
        this.layer = 2;
        // Tile coordinates become the pixel centre of the tile, x*16+8. For example, tile 3 gives
        // 56. The cast to short truncates very large tiles.
        this.x = (short) ((x << 4) + 8);
        this.y = (short) ((y << 4) + 8);
        this.height = 30;
        this.kind = typeId;
    }

    public final void update() {
    }

    public final String getName() {
        // kind must be 0..10, the length of names, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        return names[this.kind];
    }

    public final void draw(Graphics g) {
        // Kinds 9 and 10 skip both the back layer (image 1) and the bob.
        if (this.kind == 9 || this.kind == 10) {
            g.drawImage(Resources.npcImages[this.kind][0], this.x + Resources.npcOffsetX[this.kind], this.y + Resources.npcOffsetY[this.kind], 0);
            return;
        }
        g.drawImage(Resources.npcImages[this.kind][1], this.x + Resources.npcBackOffsetX[this.kind], this.y + Resources.npcBackOffsetY[this.kind], 0);
        // The front layer drops 1 pixel while tick % (10+kind) is above 5. Kind 0 has period 10
        // and sits low on ticks 6 to 9, and kind 3 has period 13. Each kind bobs at its own rate.
        g.drawImage(Resources.npcImages[this.kind][0], this.x + Resources.npcOffsetX[this.kind], this.y + Resources.npcOffsetY[this.kind] + (Game.tick % (10 + this.kind) > 5 ? 1 : 0), 0);
    }

    public final void drawAt(Graphics g, int x, int y) {
        // The clip is a 16x16 window centred on x, from y 4 to 20, and it is left set after the
        // call. Anchor 33 (HCENTER|BOTTOM) puts the image's bottom at y 25, so only its upper part
        // shows.
        g.setClip(x - 8, 4, 16, 16);
        g.drawImage(Resources.npcImages[this.kind][0], x, 25, 33);
    }

    public final void setPosition(short x, short y) {
        this.x = x;
        this.y = y;
    }
}
