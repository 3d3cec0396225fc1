/*
 * Covers the login form. An empty name does nothing, a name moves typing to the password, a login
 * reaches the server list or shows the wrong-password message, and Fire on the connecting box
 * drops the link. openForm goes home, picks entry 0 and clears the cached form before pressing
 * Fire, so each test works on a newly built form.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The login form checks its fields, connects under a cancelable box, and shows the server's
 * refusal.
 */
public class LoginTest {
    private LoginForm openForm() {
        Emu.start();
        Navigation.getInstance().home();
        ((MainMenu) Game.mainScreen).selected = 0;
        // Without clearing the cached form, Fire could bring back a form still holding text typed
        // in an earlier test.
        Screens.getInstance().loginForm = null;
        Emu.press(Emu.FIRE);
        return (LoginForm) Game.currentScreen;
    }

    @Test
    public void emptyNameDoesNothingAndANameAloneMovesToThePassword() {
        LoginForm form = this.openForm();
        Emu.press(Emu.LEFT_SOFT);
        assertNull(Game.activeDialog);
        assertFalse(NetworkConnection.getInstance().connecting || NetworkConnection.getInstance().connected);
        Emu.type("an");
        Emu.press(Emu.LEFT_SOFT);
        // Step 1 is the password step: only the password field takes typing, so "x" lands there
        // and the name stays "an".
        assertEquals(1, form.step);
        assertTrue(form.passwordField.editable);
        assertFalse(form.usernameField.editable);
        Emu.type("x");
        assertEquals("an", form.usernameField.getText());
        assertEquals("x", form.passwordField.getText());
    }

    @Test
    public void loginReachesTheServerAndAWrongPasswordIsRefused() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.login("binh", "1");
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.currentScreen instanceof ServerList;
            }
        });
        // The login frame must appear in the log exactly as given.
        assertTrue(Emu.received("1 000462696e680001310005312e313130"));
        // Logging out lets the second login with the wrong password start over from the form.
        Session.getInstance().logout();
        Emu.login("binh", "2");
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return "Sai mật khẩu. Xin hãy thử lại.".equals(Emu.dialogText());
            }
        });
        assertTrue(Game.currentScreen instanceof LoginForm);
    }

    @Test
    public void cancelDropsTheConnection() throws Exception {
        Emu.start();
        // Port 0 lets the system pick a free port. The socket accepts the connection but never
        // answers, so the "Đang kết nối" box stays open.
        final ServerSocket silent = new ServerSocket(0);
        app.game.GameMidlet.serverHost = "127.0.0.1";
        app.game.GameMidlet.serverPort = silent.getLocalPort();
        Emu.login("cuc", "1");
        assertEquals("Đang kết nối", Emu.dialogText());
        // accept blocks until the client connects, and the wait after it lets the connected flag
        // come up before cancelling.
        Socket accepted = silent.accept();
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return NetworkConnection.getInstance().connected;
            }
        });
        // Fire cancels the connecting box, which must close it and drop the connection.
        Emu.press(Emu.FIRE);
        assertNull(Game.activeDialog);
        assertFalse(NetworkConnection.getInstance().connected);
        accepted.close();
        silent.close();
    }
}
