/*
 * The login form: a user name and a password field. Typed characters go into pendingValue, the
 * buffer of the field being edited; step 0 edits the name and step 1 the password. Up and Down
 * move between the fields, the clear key (-8) or backspace deletes, Fire or "Đăng nhập" runs
 * ConnectAction, and "Trở về" goes back.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class LoginForm extends Screen {
    public InputField usernameField = new InputField(false);
    public InputField passwordField = new InputField(true);
    public int step;
    public StringBuffer pendingValue;

    public LoginForm() {
        this.leftKey = new SoftKey("Đăng nhập", new ConnectAction(this));
        this.select(0);
    }

    private void select(int step) {
        this.step = step;
        this.usernameField.editable = step == 0;
        this.passwordField.editable = step == 1;
        this.pendingValue = step == 0 ? this.usernameField.value : this.passwordField.value;
    }

    public final boolean handleKey(int keyCode) {
        if (Game.activeDialog != null || Game.listMenu.active) {
            return false;
        }
        if (keyCode == -8 || keyCode == 8) {
            if (this.pendingValue.length() > 0) {
                this.pendingValue.setLength(this.pendingValue.length() - 1);
            }
            return true;
        }
        if (keyCode > 32 && keyCode < 0x10000 && this.pendingValue.length() < 20) {
            this.pendingValue.append((char) keyCode);
            return true;
        }
        return false;
    }

    public final void update() {
        if (Game.keyHeld[2] || Game.keyHeld[8]) {
            this.select(1 - this.step);
        }
        if (Game.keyHeld[5]) {
            Game.keyHeld[5] = false;
            this.leftKey.action.run();
        }
        if (Game.keyHeld[13]) {
            Game.keyHeld[13] = false;
            Navigation.getInstance().back();
        }
        super.update();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x422400);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Fonts.title.drawString(g, "Đăng nhập", Game.centerX, 20, 2);
        this.paintField(g, "Tên", this.usernameField, Game.centerY - 40);
        this.paintField(g, "Mật khẩu", this.passwordField, Game.centerY + 10);
        Fonts.softKey.drawString(g, "Trở về", Game.screenWidth - 3, Game.screenHeight - softKeyBarHeight, 1);
        super.paint(g);
    }

    private void paintField(Graphics g, String label, InputField field, int y) {
        Fonts.normal.drawString(g, label, 20, y, 0);
        g.setColor(field.editable ? 0xFFE97F : 0xB5924A);
        g.drawRect(20, y + 18, Game.screenWidth - 40, 20);
        Fonts.normal.drawString(g, field.getShown() + (field.editable && Game.tick % 10 < 5 ? "|" : ""), 24, y + 20, 0);
    }
}
