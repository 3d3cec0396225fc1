/*
 * Vector of Effect objects, with two shared static lists. updateAll advances every effect and
 * drops finished ones. drawAll paints them in insertion order, so later effects appear on top.
 */
package app2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EffectList extends Vector {

    public static EffectList sharedList;
    public static EffectList pendingList;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {
        sharedList = new EffectList();
        pendingList = new EffectList();
    }

    public final void updateAll() {
        // Iterating from the end means that removeElementAt only shifts entries already visited; a
        // forward loop would skip the element after each removal.
        for (int i = size() - 1; i >= 0; --i) {
            Effect e = (Effect) elementAt(i);
            e.update();
            if (e.done) {
                removeElementAt(i);
            }
        }
    }

    public final void drawAll(Graphics g) {
        for (int i = 0; i < size(); ++i) {
            Effect e = (Effect) elementAt(i);
            e.draw(g);
        }
    }
}
