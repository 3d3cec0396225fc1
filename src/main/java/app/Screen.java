/*
 * Base of the full screens Game shows as its current screen. update runs the soft keys from the
 * keyHeld slots 12 and 13, lets the session handle what the server sent, and then clears keyHeld,
 * so one press acts once. paint draws the soft-key labels along the bottom. show makes the screen current
 * through Navigation; reset stops it and shows it again from the start.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {
    public static int softKeyBarHeight = 16;
    public SoftKey leftKey;
    public SoftKey rightKey;

    /**
     * Gets each raw key before Game maps it to a slot; true keeps it from the slots.
     */
    public boolean handleKey(int keyCode) {
        return false;
    }

    // A tap on the soft-key bar works as the soft key on that side.
    public void handlePointer(int x, int y) {
        if (Game.pointerDown && y > Game.screenHeight - softKeyBarHeight) {
            Game.pointerDown = false;
            Game.keyHeld[x < Game.centerX ? 12 : 13] = true;
        }
    }

    public void update() {
        if (Game.keyHeld[12] && this.leftKey != null) {
            Game.keyHeld[12] = false;
            this.leftKey.action.run();
        }
        if (Game.keyHeld[13] && this.rightKey != null) {
            Game.keyHeld[13] = false;
            this.rightKey.action.run();
        }
        Game.clearHeld();
        Session.getInstance().update();
    }

    public void paint(Graphics g) {
        if (this.leftKey != null) {
            Fonts.softKey.drawString(g, this.leftKey.label, 3, Game.screenHeight - softKeyBarHeight, 0);
        }
        if (this.rightKey != null) {
            Fonts.softKey.drawString(g, this.rightKey.label, Game.screenWidth - 3, Game.screenHeight - softKeyBarHeight, 1);
        }
    }

    public void show() {
        Navigation.getInstance().show(this);
    }

    // Another screen takes over: keys pressed here must not reach it.
    public void onHide() {
        Game.clearPressed();
        Game.clearHeld();
    }

    // Ends what the screen had open over it: the dialog and the list menu.
    public void stop() {
        Game.activeDialog = null;
        Game.listMenu.active = false;
    }

    public void reset() {
        this.stop();
        this.show();
    }
}
