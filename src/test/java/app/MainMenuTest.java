/*
 * Checks three main menu entries by setting the selection and pressing Fire: the login form and
 * back again, registration by SMS failing with its message, and declining the web link. Each test
 * calls Emu.start before touching the menu.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The login form is reachable, registration by SMS fails with its message (no SMS handler
 * exists here), and a closed dialog gives the keys back to the menu.
 */
public class MainMenuTest {
    @Test
    public void opensTheLoginFormAndGoesBack() {
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 0;
        Emu.press(Emu.FIRE);
        assertTrue(Game.currentScreen instanceof LoginForm);
        Emu.press(Emu.RIGHT_SOFT);
        assertSame(Game.mainScreen, Game.currentScreen);
    }

    @Test
    public void registrationShowsTheFailureMessage() {
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 2;
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                // The wait is needed because the failure dialog shows up after the send attempt,
                // not as soon as Fire is pressed.
                return "Có lỗi khi gửi tin nhắn đăng ký. Xin hãy thử lại".equals(Emu.dialogText());
            }
        });
        Emu.press(Emu.FIRE);
        assertNull(Game.activeDialog);
        assertSame(Game.mainScreen, Game.currentScreen);
    }

    @Test
    public void declinedWebLinkKeepsTheMenu() {
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 3;
        Emu.press(Emu.FIRE);
        assertTrue(Emu.dialogText().startsWith("Mở trang chủ"));
        Emu.press(Emu.RIGHT_SOFT);
        assertNull(Game.activeDialog);
        // Declining with the right soft key closes the dialog and keeps the selection on entry 3.
        assertEquals(3, ((MainMenu) Game.mainScreen).selected);
    }
}
