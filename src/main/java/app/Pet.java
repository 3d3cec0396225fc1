/*
 * The pets that follow the player.
 */
package app;

import java.util.Vector;

public final class Pet {
    public static Vector list;

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        list = new Vector();
    }
}
