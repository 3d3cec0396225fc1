/*
 * Handles the confirm key on a LoginForm. With an empty username it does nothing, and with a
 * username but no password it moves editing to the password field. With both filled in it starts a
 * ConnectTask on a new thread and shows a cancelable progress dialog.
 */
package app;

public final class ConnectAction implements Action {
   private LoginForm form;

   ConnectAction(LoginForm form) {
      this.form = form;
   }

   public final void run() {
      LoginForm loginForm;
      // The username is lowercased and trimmed, but the password is taken exactly as typed.
      String username = (loginForm = this.form).usernameField.getText().toLowerCase().trim();
      String password = loginForm.passwordField.getText();
      if (!username.equals("")) {
         if (password.equals("")) {
            // no password yet: move input focus to the password field
            loginForm.step = 1;
            loginForm.usernameField.editable = false;
            loginForm.passwordField.editable = true;
            loginForm.pendingValue = loginForm.passwordField.value;
         } else {
            (new Thread(new ConnectTask(loginForm))).start();
            // The dialog is shown after the connect thread has already been started.
            Game.showCancelable("Đang kết nối", true);
         }
      }

   }
}
