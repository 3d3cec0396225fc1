/*
 * A frame counter kept apart from Game.frame.
 */
package app2;

public final class FrameClock {
    public static int tick;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
        tick = 0;
    }
}
