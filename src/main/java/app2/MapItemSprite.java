/*
 * Sprite that draws a 16 by 16 item icon from row type * 16 of Resources.itemIcons, centred at x
 * and y - height; type 2, for example, uses source y 32.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public final class MapItemSprite extends Sprite {

    public final void draw(Graphics g) {
        g.drawRegion(Resources.itemIcons, 0, type << 4,
                     16, 16, 0, x, y - height, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final String getName() {
        return Resources.itemData[type].name;
    }
}
