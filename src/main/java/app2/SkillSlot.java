/*
 * Represents one hotbar slot that is empty (state -1), holds a skill (1) or holds an item (2). It
 * draws the matching icon with a cooldown overlay. activate and setItem choose the state and
 * deactivate empties the slot. draw reads the player's use times and cooldowns from Game.view.
 */
package app2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SkillSlot {

    /**
     * Indices 1 to 4 and 6 to 9 map to groups 1 to 4; entries 0 and 5 stay 0.
     */
    public static int[] groupIds = new int[10];
    public byte state = -1;
    private byte skillIndex;
    private byte itemIndex;

    static {
        groupIds[1] = 1;
        groupIds[2] = 2;
        groupIds[3] = 3;
        groupIds[4] = 4;


        groupIds[6] = 1;
        groupIds[7] = 2;
        groupIds[8] = 3;
        groupIds[9] = 4;
    }
    public static Image cooldownImage = null;

    static {
        // If loading fails the exception is swallowed and cooldownImage stays null.
        try {
            if (SkillSlot.cooldownImage == null) {
                SkillSlot.cooldownImage = Image.createImage("/cooldown.png");
            }
        } catch (Exception e) {
        }
    }

    /**
     * extra is not used; only the skill index is stored.
     */
    public final void activate(int skill, int extra) {
        this.state = 1;
        this.skillIndex = ((byte) skill);
    }

    public final void draw(Graphics graphics, int x, int y) {
        if (this.state == -1) {
            return;
        }
        if (this.state == 1) {
            graphics.drawRegion(Resources.skillIcons, this.skillIndex * 20, Game.view.player.charClass * 20, 20, 20, 0, x - 2, y - 1, 0);
            long delta;
            if ((delta = System.currentTimeMillis() - Game.view.player.skillUseTimes[this.skillIndex]) < Game.view.player.skillCooldowns[this
                    .skillIndex]) {
                // The overlay shrinks as time passes. With a 2000 ms cooldown and 500 ms elapsed,
                // progress is 5, so a 15-pixel strip is drawn starting 5 pixels lower.
                int progress = (int) (delta * 20 / Game.view.player.skillCooldowns[this.skillIndex]);
                graphics.drawRegion(SkillSlot.cooldownImage, 0, progress, 20, 20 - progress, 0, x - 2, y - 2
                        + progress, 20);
            }
        }

        if (this.state != 2) {
            return;
        }

        try {
            byte iconRow = this.itemIndex;
            // Items from index 21 on reuse the icons listed here
            byte[] sharedIcons = {3, 3, 6, 6};
            // Indices 21 and 22 use row 3, and 23 and 24 use row 6. Any exception while drawing is
            // caught and printed.
            if (this.itemIndex >= 21) {
                iconRow = sharedIcons[this.itemIndex - 21];
            }

            // Item icons sit in 16-pixel rows, so the shift by 4 turns the row into a pixel
            // offset. The count is drawn 16 pixels to the right.
            graphics.drawRegion(Resources.itemIcons, 0, iconRow << 4, 16, 16, 0, x, y, 0);
            TextRenderer.numberFonts[3].draw(graphics,
                    new StringBuffer(String.valueOf(Game.view.player.itemCounts[this
                                    .itemIndex])).toString(), x + 0x10, y + 9, 1);

            long delta;
            if ((delta = System.currentTimeMillis() - Game.view.player.itemUseTimes[this.itemIndex]) >= Game.view.player.itemCooldowns[this
                    .itemIndex]) {
                return;
            }

            int progress = (int) (delta * 20 / Game.view.player.itemCooldowns[this.itemIndex]);
            graphics.drawRegion(SkillSlot.cooldownImage, 0, progress, 20, 0x14 - progress, 0, x - 2, y - 2
                    + progress, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final byte getSkillIndex() {
        return this.skillIndex;
    }

    public final byte getItemIndex() {
        return this.itemIndex;
    }

    public final void setItem(int item) {
        this.state = 2;
        this.itemIndex = ((byte) item);
    }

    public final void deactivate() {
        this.state = -1;
    }
}
