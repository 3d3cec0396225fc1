/*
 * A list of choices shown as the dialog: Up and Down move the bar, Fire or the left soft key runs
 * the chosen entry, the right soft key closes the list. Each entry runs a Callback or an Action;
 * the last one, "Đóng", is the menu's own ClearMenuCommand.
 */
package app2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Menu extends DialogBox {
    private final Vector labels = new Vector();
    private final Vector choices = new Vector();
    int selected;

    public Menu(String title) {
        super(title, null, null);
    }

    public final Menu add(String label, Object choice) {
        this.labels.addElement(label);
        this.choices.addElement(choice);
        return this;
    }

    // Shows the list, ending with "Đóng".
    public final void open() {
        this.add("Đóng", new ClearMenuCommand(this));
        Game.dialog = this;
    }

    public final void update() {
        int n = this.labels.size();
        if (Game.pressed[2]) {
            this.selected = (this.selected + n - 1) % n;
        }
        if (Game.pressed[8]) {
            this.selected = (this.selected + 1) % n;
        }
        boolean take = Game.pressed[5] || Game.pressed[12];
        boolean close = Game.pressed[13];
        Game.clearPressed();
        if (take) {
            Game.dialog = null;
            Game.perform(this.choices.elementAt(this.selected));
        } else if (close) {
            Game.dialog = null;
        }
    }

    public final void paint(Graphics g) {
        int lineHeight = TextRenderer.normal.font.getHeight() + 2;
        // A long list scrolls so the chosen entry stays in view.
        int shown = Math.min(this.labels.size(), (Game.height - 40) / lineHeight - 1);
        int first = Math.max(0, Math.min(this.selected - shown / 2, this.labels.size() - shown));
        int h = (shown + 1) * lineHeight + 8;
        int top = Math.max(0, Game.height / 2 - h / 2);
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(0x2A1800);
        g.fillRect(20, top, Game.width - 40, h);
        g.setColor(0xB5924A);
        g.drawRect(20, top, Game.width - 40, h);
        TextRenderer.bold.draw(g, this.lines[0], Game.width / 2, top + 3, 2);
        for (int i = first; i < first + shown; i++) {
            int y = top + 4 + (i - first + 1) * lineHeight;
            if (i == this.selected) {
                g.setColor(0xB5924A);
                g.fillRect(22, y, Game.width - 43, lineHeight);
            }
            TextRenderer.normal.draw(g, (String) this.labels.elementAt(i), Game.width / 2, y + 1, 2);
        }
    }
}
