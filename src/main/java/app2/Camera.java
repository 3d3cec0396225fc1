/*
 * A camera inside bounds with an optional shake.
 */
package app2;

import java.util.Vector;

/**
 * Fields are only declared here; the static block passes 29 to Static.regClass and then runs
 * cinitclone, which gives bounds a new empty Vector, so a later cinitclone call swaps in another
 * empty one.
 */
public final class Camera {
    public static Object target;
    public static int x;
    public static int y;
    public static int width;
    public static int height;
    public static int minX;
    public static int minY;
    public static int maxX;
    public static int maxY;
    public static int speed;
    public static int shakeX;
    public static int shakeY;
    public static int shakeTime;
    public static Vector bounds;

    static {
        Static.regClass(29);
        cinitclone();
    }

    public static void cinitclone() {
        bounds = new Vector();
    }
}
