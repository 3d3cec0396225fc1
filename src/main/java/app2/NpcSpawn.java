/*
 * An NPC the map file places: on cell (tileX, tileY), of a kind 0 to 10 that picks its image and
 * name.
 */
package app2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NpcSpawn extends Sprite {
    public NpcSpawn(int tileX, int tileY, int kind) {
        this.x = (tileX << 4) + 8;
        this.y = (tileY << 4) + 8;
        this.type = kind;
        this.height = 30;
    }

    public final void draw(Graphics g) {
        Image img = Bootstrap.npcImages[this.type];
        if (img != null) {
            g.drawImage(img, this.x, this.y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    public final String getName() {
        return Bootstrap.npcNames[this.type];
    }
}
