/*
 * State of the heads-up display: its box, scroll, tabs and the images it is drawn with.
 */
package app;

import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Holds the heads-up display's state in static fields that the rest of the program reads and
 * writes: its box and scroll, the selected entry, menu and tab positions, counters, flags and the
 * images it is drawn with. Loading the class registers it and then runs cinitclone.
 */
public final class Hud {
    public static Vector messages;
    public static int x;
    public static int y;
    public static int width;
    public static int height;
    public static int scrollX;
    public static int scrollY;
    public static int selected;
    public static int count;
    public static int tick;
    public static int timer;
    public static boolean visible;
    public static boolean locked;
    public static int menuIndex;
    public static int menuCount;
    public static int tabIndex;
    public static int tabCount;
    public static String title;
    public static int state;
    public static Image background;
    public static Image frame;
    public static Image[] icons;
    public static Image[] buttons;
    public static String[] labels;
    public static Image hpBar;
    public static Image mpBar;
    public static Image avatar;
    public static String[] menu;
    public static String[] tabs;
    public static boolean dirty;

    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * Sets only messages, visible and title, so on first load every other field stays 0, false or
     * null. A later call swaps in a new empty Vector, so a reference to the old one is no longer
     * the shared list.
     */
    public static void cinitclone() {
        messages = new Vector();
        visible = true;
        title = "";
    }
}
