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
        if (Game.currentScreen == screen) {
            return;
        }
        if (Game.currentScreen != null) {
            Game.currentScreen.onHide();
            this.history.addElement(Game.currentScreen);
        }
        Game.currentScreen = screen;
    }

    public final void back() {
        if (this.history.size() == 0) {
            this.home();
            return;
        }
        Screen previous = (Screen) this.history.lastElement();
        this.history.removeElementAt(this.history.size() - 1);
        Game.currentScreen.onHide();
        Game.currentScreen = previous;
    }

    public final void home() {
        this.history.removeAllElements();
        if (Game.currentScreen != null) {
            Game.currentScreen.onHide();
        }
        Game.currentScreen = Game.mainScreen;
    }
}
