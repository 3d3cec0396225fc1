/*
 * The members of the player's clan.
 */
package app;

import java.util.Vector;

public final class Clan {
    public static Vector members;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        members = new Vector();
    }
}
