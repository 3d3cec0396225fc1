/*
 * Switches the screen Game shows. show puts the current screen on a history stack, back returns
 * to the one before it, and home goes back to the main screen with the history emptied.
 */
package app;

import java.util.Vector;

public final class Navigation {
    private static Navigation instance;
    private final Vector history = new Vector();

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Navigation();
    }

    public static Navigation getInstance() {
        return instance;
    }

    public final void show(Screen screen) {
        if (Game.hud == screen) {
            return;
        }
        if (Game.hud != null) {
            Game.hud.onHide();
            this.history.addElement(Game.hud);
        }
        Game.hud = screen;
    }

    public final void back() {
        if (this.history.size() == 0) {
            this.home();
            return;
        }
        Screen previous = (Screen) this.history.lastElement();
        this.history.removeElementAt(this.history.size() - 1);
        Game.hud.onHide();
        Game.hud = previous;
    }

    public final void home() {
        this.history.removeAllElements();
        if (Game.hud != null) {
            Game.hud.onHide();
        }
        Game.hud = Game.mainScreen;
    }
}
