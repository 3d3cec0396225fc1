/*
 * The main screen: log in, pick a server, register by SMS, open the game's web page, or exit.
 * Up and Down move the bar; Fire or "Chọn" takes the entry.
 */
package app;

import app.game.GameMidlet;

import javax.microedition.lcdui.Graphics;

/**
 * The screen is its own Action, so the left soft key and Fire both end in run, which branches on
 * selected. selected indexes MenuScreen.items, so the order of that array must match the cases in
 * run. update wraps selected at both ends, and paint highlights the same index with one row every
 * 20 pixels from centerY - 30.
 */
public final class MainMenu extends Screen implements Action {
    private static final String SMS_ADDRESS = "sms://8077";
    private static final String SMS_TEXT = "DK";
    private static final String HOME_URL = "http://localhost/";
    /**
     * Index of the highlighted entry; it starts at 0 and the modulo steps in update keep it within
     * 0 to items.length - 1.
     */
    int selected;

    public MainMenu() {
        this.leftKey = new SoftKey("Chọn", this);
        this.rightKey = new SoftKey("Thoát", new RecordStorage(this));
    }

    public final void run() {
        switch (this.selected) {
        case 0:
            // The form is made on first use and kept on Screens, so coming back to it reuses the
            // same fields and what was typed in them.
            if (Screens.getInstance().loginForm == null) {
                Screens.getInstance().loginForm = new LoginForm();
            }
            Screens.getInstance().loginForm.show();
            break;
        case 1:
            Game.serverPicker.reset();
            break;
        case 2:
            // The notice goes up before the send starts, and the two commands each get this menu
            // as their owner.
            Game.showInfo("Đang gửi tin nhắn đăng ký..", true);
            GameMidlet.sendSms(SMS_TEXT, SMS_ADDRESS, new RegisterSuccessCommand(this), new RegisterErrorCommand(this));
            break;
        case 3:
            Game.showChoice("Mở trang chủ của trò chơi? Trò chơi sẽ thoát.", new OpenUrlCommand(this, HOME_URL), new CloseMenuCommand(this));
            break;
        // The last entry, and any index past 3, runs the right soft key's action, so Exit and the
        // Thoát key behave the same.
        default:
            this.rightKey.action.run();
        }
    }

    public final void update() {
        if (Game.keyHeld[2]) {
            // Adding length - 1 before the modulo steps back without going negative: with 5
            // entries, 0 becomes (0 + 4) % 5 = 4, the last entry.
            this.selected = (this.selected + MenuScreen.items.length - 1) % MenuScreen.items.length;
        }
        if (Game.keyHeld[8]) {
            this.selected = (this.selected + 1) % MenuScreen.items.length;
        }
        if (Game.keyHeld[5]) {
            // The flag is cleared before run so one press is acted on once and not again on the
            // next update.
            Game.keyHeld[5] = false;
            this.run();
        }
        super.update();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x422400);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        if (Resources.logoImage != null) {
            g.drawImage(Resources.logoImage, Game.centerX, Game.centerY - 70, 3);
        }
        int y = Game.centerY - 30;
        for (int i = 0; i < MenuScreen.items.length; i++) {
            if (i == this.selected) {
                g.setColor(0xB5924A);
                g.fillRect(Game.centerX - 60, y + i * 20 - 1, 120, 18);
            }
            (i == this.selected ? Fonts.highlight : Fonts.normal).drawString(g, MenuScreen.items[i], Game.centerX, y + i * 20, 2);
        }
        super.paint(g);
    }
}
