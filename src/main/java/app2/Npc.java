/*
 * Every NPC standing on the map.
 */
package app2;

import java.util.Vector;

public final class Npc {
    public static Vector all;

    static {
        Static.regClass(9);
        cinitclone();
    }

    public static void cinitclone() {
        all = new Vector();
    }
}
