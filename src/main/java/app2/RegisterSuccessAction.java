/*
 * Callback that shows the registration-success message telling the player to exit and wait.
 */
package app2;

public final class RegisterSuccessAction implements Callback {

    RegisterSuccessAction(Navigator navigator) {
    }

    public final void run() {
        Game.showMessage("Đăng ký thành công. Xin thoát game và chờ ít phút để nhận tin nhắn phản hồi.", false);
    }
}
