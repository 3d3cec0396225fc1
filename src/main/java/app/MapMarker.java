/*
 * A MovingSprite drawn as a 16 by 16 region from row kind * 16 of the marker sheet. Anchor 3
 * centers it on x and on y raised by elevation. Its name comes from its markerTypes entry.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class MapMarker extends MovingSprite {
    @Override
    public final void draw(Graphics g) {
        g.drawRegion(Assets.markerSheet, 0, this.kind << 4, 16, 16, 0, this.x, this.y - this.elevation, 3);
    }

    @Override
    public final String getName() {
        return Assets.markerTypes[this.kind].name;
    }
}
