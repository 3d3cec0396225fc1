/*
 * What the player carries in MIDlet B: the things on the map with the player (items), counts,
 * gold and the choices of the item lists. useItem uses an item on a target through the server.
 */
package app2;

import java.util.Vector;

public final class Inventory {
    public static int gold;
    public static int gems;
    public static int capacity;
    public static int selectedSlot;
    public static Vector items;
    public static int[] counts;
    public static Vector equipment;
    public static int[] prices;
    public static String[] names;
    public static Vector icons;
    public static int scroll;
    public static int page;
    public static Vector selection;
    public static boolean open;
    public static String title;

    static {
        Static.regClass(10);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
        equipment = new Vector();
        counts = new int[25];
        capacity = 25;
    }

    // Asks the server to use item `item` (its index in Resources.items) on the target.
    public static void useItem(CombatUnit target, Item item) {
        int index = 0;
        while (index < Resources.items.length && Resources.items[index] != item) {
            index++;
        }
        Session.getInstance().useItem(index, target == null ? -1 : target.id);
    }
}
