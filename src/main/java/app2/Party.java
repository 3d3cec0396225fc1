/*
 * The members of the player's party, invitations and the leader's id.
 */
package app2;

import java.util.Vector;

public final class Party {
    public static Vector members;
    public static Vector invites;
    public static int leaderId;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {
        members = new Vector();
        invites = new Vector();
    }
}
