/*
 * The members of the player's guild.
 */
package app2;

import java.util.Vector;

public final class Guild {
    public static Vector members;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
        members = new Vector();
    }
}
