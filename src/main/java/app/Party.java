/*
 * The members of the player's party, as MenuItems of id, name and level.
 */
package app;

import java.util.Vector;

public final class Party {
    public static Vector members;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {
        members = new Vector();
    }
}
