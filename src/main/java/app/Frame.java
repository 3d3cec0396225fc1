/*
 * Frame holds one image with its frame size and draw offsets.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Frame {

    public int frameWidth;
    public int frameHeight;
    public int offsetX;
    public int offsetY;

    public Image image;
    // Row of Unit.frameTable that maps animation frames to rows of the image.
    public int animIndex;
}
