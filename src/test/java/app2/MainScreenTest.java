package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MIDlet B starts on its main screen, which takes keys; registration shows the
 * failure message (or, on a paid line set up among the tests, success); refresh takes the screen
 * size again; the guide scrolls and closes; exit ends the MIDlet.
 */
public class MainScreenTest {
    private void choose(int entry) {
        GameCanvas.menuScreen.selected = entry;
        Emu2.press(Emu2.FIRE);
    }

    @Test
    public void mainScreenEntries() throws Exception {
        Emu2.start();
        assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
        Emu2.press(Emu2.DOWN);
        assertEquals(1, GameCanvas.menuScreen.selected);
        Emu2.press(Emu2.UP);
        Emu2.press(Emu2.UP);
        assertEquals(5, GameCanvas.menuScreen.selected);

        this.choose(1);
        Emu2.waitForDialog("Có lỗi khi gửi tin nhắn đăng ký. Xin hãy thử lại");
        Emu2.press(Emu2.FIRE);
        assertNull(Game.dialog);
        org.microemu.cldc.sms.Connection.paid = true;
        this.choose(1);
        Emu2.waitForDialog("Đăng ký thành công.");
        Emu2.press(Emu2.FIRE);
        org.microemu.cldc.sms.Connection.paid = false;

        Game.width = 1;
        this.choose(3);
        assertEquals(GameCanvas.instance.getWidth(), Game.width);

        this.choose(4);
        assertTrue(GameCanvas.currentScreen instanceof HelpScreen);
        Emu2.hold('8', 500);
        Emu2.frames(8);
        java.lang.reflect.Field f = HelpScreen.class.getDeclaredField("scrollY");
        f.setAccessible(true);
        assertTrue(((Integer) f.get(GameCanvas.currentScreen)).intValue() > 20);
        Emu2.press(Emu2.RIGHT_SOFT);
        assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);

        this.choose(2);
        Emu2.waitForDialog("Mở trang chủ");
        Emu2.press(Emu2.RIGHT_SOFT);
        assertNull(Game.dialog);

        Emu2.press(Emu2.RIGHT_SOFT);
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return Emu2.midletEnded();
            }
        });
    }
}
