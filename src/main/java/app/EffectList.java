/*
 * A Vector of Effect objects, with two shared instances, effects and floatingTexts. Each is
 * advanced by update and painted by render in insertion order.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EffectList extends Vector {
    public static EffectList effects;
    public static EffectList floatingTexts;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {
        effects = new EffectList();
        floatingTexts = new EffectList();
    }

    public final void update() {
        // Walks from the end, so removing a finished effect does not shift elements that are still
        // to be visited.
        for (int i = this.size() - 1; i >= 0; i--) {
            Effect element = (Effect) this.elementAt(i);
            element.update();
            if (element.finished) {
                this.removeElementAt(i);
            }
        }
    }

    public final void render(Graphics graphics) {
        for (int i = 0; i < this.size(); i++) {
            ((Effect) this.elementAt(i)).draw(graphics);
        }
    }
}
