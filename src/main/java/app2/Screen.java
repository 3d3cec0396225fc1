/*
 * Base of MIDlet B's full screens. update runs the right command on the right soft key and then
 * drops the one-shot presses; paint draws the command's label; close goes back to the screen shown
 * before.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public class Screen {
    public MenuItem rightCommand;

    public Screen() {
    }

    // Gets each raw key before it becomes a slot; true keeps it from the slots.
    public boolean handleKey(int keyCode) {
        return false;
    }

    public void update() {
        if (Game.pressed[13] && this.rightCommand != null) {
            Game.pressed[13] = false;
            this.rightCommand.listener.execute();
        }
        Game.clearPressed();
    }

    public void paint(Graphics g) {
        if (this.rightCommand != null) {
            TextRenderer.bold.draw(g, this.rightCommand.label, Game.width - 3, Game.height - TextRenderer.bold.font.getHeight() - 2, 1);
        }
    }

    public void close() {
        Navigator.getInstance().back();
    }
}
