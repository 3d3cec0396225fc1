/*
 * How many monsters stand on the map; monsters themselves are Units.
 */
package app;

public final class Monster {
    public static int count;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        count = 0;
    }
}
