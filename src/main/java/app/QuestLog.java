/*
 * Quests taken and quests done.
 */
package app;

import java.util.Vector;

/**
 * Two vectors and a counter held statically; cinitclone, run once from the static block, empties
 * both and zeroes the count.
 */
public final class QuestLog {
    public static Vector quests;
    public static Vector completed;
    public static int count;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {
        quests = new Vector();
        completed = new Vector();
        count = 0;
    }
}
