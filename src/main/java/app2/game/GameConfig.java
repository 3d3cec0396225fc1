/*
 * Options of the game: their labels, values and keys.
 */
package app2.game;

import app2.Static;

import java.util.Vector;

/**
 * Four static Vectors of option data, created empty when the class loads and recreated by each
 * cinitclone call, which drops anything added before.
 */
public final class GameConfig {
    public static Vector options;
    public static Vector labels;
    public static Vector values;
    public static Vector keys;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone() {
        options = new Vector();
        labels = new Vector();
        values = new Vector();
        keys = new Vector();
    }
}
