/*
 * The monster sprite frames and the images they are cut from.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Sprites {
    public static Frame[] frames;
    public static Image[] images;

    static {
        Static.regClass(1);
        cinitclone();
    }

    public static void cinitclone() {
        frames = Resources.spriteFrames;
        images = Resources.spriteImages;
    }
}
