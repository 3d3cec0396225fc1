/*
 * MIDlet B's main screen: enter the game, register by SMS, open the web page, refresh the
 * screen, read the guide or exit. Up and Down move the bar; Fire or the left soft key takes the
 * entry, the right soft key exits.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen {
    public static String[] items;
    public static String[] labels;
    int selected;

    static {
        Static.regClass(16);
        cinitclone();
    }

    public static void cinitclone() {
        items = new String[] { "Vào game", "Đăng ký", "Trang chủ", "Làm mới", "Hướng dẫn", "Thoát" };
        labels = new String[] { "Chọn", "Thoát" };
    }

    public final void update() {
        if (Game.pressed[2]) {
            this.selected = (this.selected + items.length - 1) % items.length;
        }
        if (Game.pressed[8]) {
            this.selected = (this.selected + 1) % items.length;
        }
        int entry = Game.pressed[5] || Game.pressed[12] ? this.selected : Game.pressed[13] ? items.length - 1 : -1;
        Game.clearPressed();
        if (entry >= 0) {
            Navigator.getInstance().choose(entry);
        }
        super.update();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(0x422400);
        g.fillRect(0, 0, Game.width, Game.height);
        TextRenderer.title.draw(g, "NAM QUỐC SƠN HÀ", Game.width / 2, 20, 2);
        int y = Game.height / 2 - 50;
        for (int i = 0; i < items.length; i++) {
            if (i == this.selected) {
                g.setColor(0xB5924A);
                g.fillRect(Game.width / 2 - 60, y + i * 20 - 1, 120, 18);
            }
            (i == this.selected ? TextRenderer.bold : TextRenderer.normal).draw(g, items[i], Game.width / 2, y + i * 20, 2);
        }
        int bottom = Game.height - TextRenderer.bold.font.getHeight() - 2;
        TextRenderer.bold.draw(g, labels[0], 3, bottom, 0);
        TextRenderer.bold.draw(g, labels[1], Game.width - 3, bottom, 1);
    }
}
