/*
 * Shows a fixed message that registration succeeded and asks the player to exit and wait for a
 * reply; the menu argument is ignored.
 */
package app;

public final class RegisterSuccessCommand implements Exitable {
    RegisterSuccessCommand(MainMenu menu) {
    }

    @Override
    public final void run() {
        Game.showMessage("Đăng ký thành công. Xin thoát game và chờ ít phút để nhận tin nhắn phản hồi.", false);
    }
}
