/*
 * IconSprite is a moving sprite drawn as one 16x16 cell of the itemIcons strip. It gives its name
 * and description from the Resources item tables when kind is below count, and Resources defaults
 * otherwise.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class IconSprite extends MovingSprite {

    /**
     * count limits which kinds have their own entry in the item tables.
     */
    private byte count = 10;

    public final void draw(Graphics g) {
        // The source cell starts at row kind*16. Anchor 3 centres the cell on x, and it is
        // raised by elevation pixels.
        g.drawRegion(Resources.itemIcons, 0, this.kind << 4, 16, 16, 0, this.x, this.y - this.elevation, 3);
    }

    public final String getName() {
        if (this.kind < this.count) {
            return Resources.itemNames[this.kind];
        }
        return Resources.defaultItemName;
    }

    public final String getDescription() {
        if (this.kind < this.count) {
            return Resources.itemDescriptions[this.kind];
        }
        return Resources.defaultItemDescription;
    }
}
