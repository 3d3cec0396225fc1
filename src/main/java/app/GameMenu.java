/*
 * GameMenu is a singleton overlay of 14 entries. While visible, update moves the selection on
 * keyHeld slots 8 and 2, activates the entry on 12 or 5, and closes on 13. It then eases the
 * scroll offset and clears the key arrays. Most entries hide the menu and open a panel of
 * Game.player. One entry sends a packet, and the last one ends the MIDlet. draw shows the list in
 * a clipped window around the screen centre, with soft-key labels below.
 */
package app;

import app.game.GameMidlet;

import javax.microedition.lcdui.Graphics;

/**
 * In-game menu overlay with a scrolling list of actions.
 */
public final class GameMenu {

    public static GameMenu instance;

    public boolean visible;
    private int selected = 0;
    private int scroll = 0;
    private int targetScroll;

    private int velocity;
    private int acceleration;
    private String confirmText = "Chọn";

    private String[] menuItems = {
            "Chat",
            "Cửa hàng",
            "Hành trang",
            "Kỹ năng",
            "Tiềm năng",
            "Trang bị",
            "Thông tin",
            "Nhiệm vụ",
            "Đồ sát",
            "Nhóm",
            "Bản đồ",
            "Bản đồ lớn",
            "Hướng dẫn",
            "Thoát"
    };

    private String cancelText = "Đóng";

    /**
     * (14 - 6) * 18 + 5 = 149 is the largest scroll offset. menuItems is declared earlier, so it
     * is already set when this initializer runs.
     */
    private int maxScroll = (menuItems.length - 6) * 18 + 5;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new GameMenu();
    }

    private GameMenu() {
    }

    public final void draw(Graphics g) {
        if (!visible) return;
        g.drawImage(Resources.menuBackground, Game.centerX, Game.centerY - 4, 3);
        // The list starts 43 pixels above centre, and the 128x85 clip hides rows scrolled outside
        // the window.
        int menuY = Game.centerY - 43;
        g.setClip(Game.centerX - 64, menuY, 128, 85);
        for (int i = 0; i < menuItems.length; i++) {
            if (i == selected) {
                g.setColor(0xB5924A);
                g.fillRect(Game.centerX - 60, menuY - scroll + 2, 120, 16);
                Fonts.highlight.drawString(g, menuItems[i], Game.centerX, menuY - scroll + 3, 2);
            } else {
                Fonts.normal.drawString(g, menuItems[i], Game.centerX, menuY - scroll + 3, 2);
            }
            // Rows are drawn 16 pixels apart, with the highlight bar behind the selected row.
            menuY += 16;
        }
        // The clip is reset to the full screen so the soft-key labels at the bottom are not cut
        // off.
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        Fonts.softKey.drawString(g, confirmText, 5, Game.screenHeight - Screen.softKeyBarHeight, 0);
        Fonts.softKey.drawString(g, cancelText, Game.screenWidth - 5, Game.screenHeight - Screen.softKeyBarHeight, 1);
    }

    public final void update() {
        if (!visible) return;
        if (Game.keyHeld[8]) {
            selected++;
            if (selected >= menuItems.length) selected = 0;
            // The selection wraps around, so moving down from 13 gives 0. The target is
            // selected*18-45, so entry 5 gives 45. Entry 0 gives -45, and the clamp below holds
            // the offset at 0 in that case.
            targetScroll = (selected * 18) - 45;
        }
        if (Game.keyHeld[2]) {
            selected--;
            if (selected < 0) selected = menuItems.length - 1;
            targetScroll = (selected * 18) - 45;
        }
        // Exactly one of the following branches matches the selected index. Entry 1 opens panel
        // 11, then sets its mode to 1 and its label to "Mua".
        if (Game.keyHeld[12] || Game.keyHeld[5]) {
            if (selected == 0) {
                visible = false;
                Game.player.chatVisible = true;
            }
            if (selected == 1) {
                visible = false;
                Game.player.panel.open(11, false);
                Game.player.panel.mode = 1;
                Game.player.panel.actionLabel = "Mua";
            }
            if (selected == 2) {
                visible = false;
                Game.player.panel.open(1, false);
            }
            if (selected == 3) {
                visible = false;
                Game.player.panel.open(4, false);
            }
            if (selected == 4) {
                visible = false;
                Game.player.panel.open(3, false);
            }
            if (selected == 5) {
                visible = false;
                Game.player.panel.open(2, false);
            }
            if (selected == 6) {
                visible = false;
                Game.player.panel.open(5, false);
            }
            if (selected == 7) {
                visible = false;
                Game.player.panel.open(7, false);
            }
            if (selected == 8) {
                visible = false;
                Session s = Game.player.session;
                // Command 67 carries a single byte, 1. It is queued for the session's PacketSender
                // thread, and any exception is ignored, so the menu still closes.
                Packet out = new Packet((byte) 67);
                try {
                    out.getOutput().writeByte(1);
                    s.connection.send(out);
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (selected == 9) {
                visible = false;
                Game.player.panel.open(6, false);
            }
            if (selected == 10) {
                visible = false;
                MapPopup.instance.open();
            }
            if (selected == 11) {
                visible = false;
                Game.serverPicker.show();
            }
            if (selected == 12) {
                visible = false;
                Game.guide.show();
            }
            if (selected == 13) {
                // Exit leaves visible unchanged, closes the link and asks the platform to destroy the MIDlet.
                NetworkConnection.getInstance().disconnect();
                GameMidlet.instance.notifyDestroyed();
            }
        }
        if (Game.keyHeld[13]) visible = false;

        // Ease the scroll offset toward the target.
        if (scroll != targetScroll) {
            // Velocity is fixed-point in sixteenths. Each frame moves about a quarter of the
            // remaining distance, and & 15 keeps only the fraction. For example, from 0 toward 45:
            // velocity 180 moves 11 and leaves 4, then 140 moves 8 and leaves 12. Going down, -180
            // >> 4 is -12.
            acceleration = (targetScroll - scroll) << 2;
            velocity += acceleration;
            scroll += velocity >> 4;
            velocity &= 15;
            // Clamping keeps the offset within 0..149.
            if (scroll > maxScroll) scroll = maxScroll;
            if (scroll < 0) scroll = 0;
        }

        // Both arrays are cleared every frame, so one press triggers one action, and keys pressed
        // while the menu is open do not reach other screens.
        Game.clearPressed();
        Game.clearHeld();
    }

    public final void show() {
        visible = true;
    }
}
