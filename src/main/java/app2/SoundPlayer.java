/*
 * The player and the clips of the game's sounds; the game ships no clips.
 */
package app2;

import java.util.Vector;

public final class SoundPlayer {
    public static Object player;
    public static Vector clips;

    static {
        Static.regClass(1);
        cinitclone();
    }

    public static void cinitclone() {
        clips = new Vector();
    }
}
