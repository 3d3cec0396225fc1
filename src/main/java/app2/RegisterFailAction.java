/*
 * Callback that shows the failure message for sending a registration message.
 */
package app2;

public final class RegisterFailAction implements Callback {

    RegisterFailAction(Navigator navigator) {
    }

    public final void run() {
        Game.showMessage("Có lỗi khi gửi tin nhắn đăng ký. Xin hãy thử lại", false);
    }
}
