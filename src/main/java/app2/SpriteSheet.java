/*
 * Sprite sheets: images, frames, offsets, sizes, modules and animations.
 */
package app2;

import java.util.Vector;

/**
 * Keeps the shared sprite-sheet tables as static Vectors, rebuilt empty by cinitclone after
 * Static.regClass(21). cinitclone leaves offsetsX and offsetsY, plain Object fields, untouched.
 * Resources.unloadImages empties images between maps.
 */
public final class SpriteSheet {
    public static Vector images;
    public static Vector frames;
    public static Object offsetsX;
    public static Object offsetsY;
    public static Vector widths;
    public static Vector heights;
    public static Vector modules;
    public static Vector animations;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
        images = new Vector();
        frames = new Vector();
        widths = new Vector();
        heights = new Vector();
        modules = new Vector();
        animations = new Vector();
    }
}
