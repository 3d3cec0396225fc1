/*
 * What the player carries, as the server last sent it: items in the bag, the equipment worn and
 * the other goods. reset empties it and goes back to the main screen, as after leaving a session.
 */
package app;

import java.util.Vector;

public final class Inventory {
    public static Vector items;
    public static Vector equipped;
    public static Vector slots;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
        equipped = new Vector();
        slots = new Vector();
    }

    public Inventory() {
    }

    public final void reset() {
        items.removeAllElements();
        equipped.removeAllElements();
        slots.removeAllElements();
        Navigation.getInstance().home();
    }
}
