/*
 * A camera that follows a target inside bounds, with an optional shake.
 */
package app;

/**
 * Holds shared camera state in static fields. Static.regClass(29) registers the class and
 * cinitclone sets the defaults: a speed of 4 and four zeroed bounds entries. Calling cinitclone
 * again resets only those two.
 */
public final class Camera {
    public static Actor target;
    public static int x;
    public static int y;
    public static int targetX;
    public static int targetY;
    public static int minX;
    public static int minY;
    public static int maxX;
    public static int maxY;
    public static int speed;
    public static int shakeX;
    public static int shakeY;
    public static int shakeTime;
    public static int[] bounds;

    static {
        Static.regClass(29);
        cinitclone();
    }

    public static void cinitclone() {
        speed = 4;
        bounds = new int[4];
    }
}
