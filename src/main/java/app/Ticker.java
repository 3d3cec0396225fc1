/*
 * A frame counter kept apart from Game.tick.
 */
package app;

public final class Ticker {
    public static int ticks;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
        ticks = 0;
    }
}
