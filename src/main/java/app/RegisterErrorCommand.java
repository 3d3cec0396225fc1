/*
 * Shows a fixed message saying the registration text could not be sent; the menu argument is
 * ignored.
 */
package app;

public final class RegisterErrorCommand implements Exitable {
    RegisterErrorCommand(MainMenu menu) {
    }

    @Override
    public final void run() {
        Game.showMessage("Có lỗi khi gửi tin nhắn đăng ký. Xin hãy thử lại", false);
    }
}
