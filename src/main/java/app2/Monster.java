/*
 * How many monsters the server has spawned on the map.
 */
package app2;

public final class Monster {
    public static int spawned;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        spawned = 0;
    }
}
