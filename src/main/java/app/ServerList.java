/*
 * The entries the server offers after login. Up and Down move the bar, Fire or "Chọn" enters the
 * chosen one, and "Menu" offers choosing, going back, logging out or closing the menu.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Lists the entries as centred rows under a title, with a highlighted bar on the selected one. Up
 * and Down wrap the bar around, and Fire runs the same action as the left soft key. The right soft
 * key is the screen itself as an Action, so pressing it runs run and opens the list menu.
 */
public final class ServerList extends Screen implements Action {
    public MenuItem[] servers;
    public int selectedIndex;

    public ServerList(MenuItem[] servers) {
        this.servers = servers;
        this.leftKey = new SoftKey("Chọn", new ConfirmSelectAction(this));
        this.rightKey = new SoftKey("Menu", this);
    }

    public final void run() {
        Vector options = new Vector();
        // The menu reuses leftKey, so its first row runs the same action as the soft key.
        options.addElement(this.leftKey);
        options.addElement(new SoftKey("Trở về", new ReturnToMenuAction2(this)));
        options.addElement(new SoftKey("Đăng xuất", new LogoutAction2(this)));
        options.addElement(new SoftKey("Đóng", new NoOpAction(this)));
        Game.listMenu.open(options, 4);
    }

    public final void update() {
        // With no entries, the index arithmetic below would divide by zero, so the keys are
        // skipped.
        if (this.servers.length > 0) {
            if (Game.keyHeld[2]) {
                // Adding length before subtracting keeps the value non-negative: with 3 entries,
                // index 0 becomes (0 + 3 - 1) % 3 = 2.
                this.selectedIndex = (this.selectedIndex + this.servers.length - 1) % this.servers.length;
            }
            if (Game.keyHeld[8]) {
                this.selectedIndex = (this.selectedIndex + 1) % this.servers.length;
            }
            if (Game.keyHeld[5]) {
                Game.keyHeld[5] = false;
                this.leftKey.action.run();
            }
        }
        super.update();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x422400);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Fonts.title.drawString(g, "Chọn nhân vật", Game.centerX, 20, 2);
        for (int i = 0; i < this.servers.length; i++) {
            // Rows are 20 px apart, starting at y 60, so row 2 sits at y 100.
            int y = 60 + i * 20;
            if (i == this.selectedIndex) {
                g.setColor(0xB5924A);
                // The bar is 140 px wide and centred on centerX. It starts one pixel above the
                // text and is 18 px tall.
                g.fillRect(Game.centerX - 70, y - 1, 140, 18);
            }
            Fonts.normal.drawString(g, this.servers[i].label, Game.centerX, y, 2);
        }
        super.paint(g);
    }
}
