package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * With a paid SMS line (set up here, among the tests) registration sends its text to its
 * number and shows the success message.
 */
public class SmsTest {
    @Test
    public void paidRegistrationShowsSuccess() {
        org.microemu.cldc.sms.Connection.paid = true;
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 2;
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                String t = Emu.dialogText();
                return t != null && t.startsWith("Đăng ký thành công");
            }
        });
        assertEquals("sms://8077", org.microemu.cldc.sms.Connection.sentTo);
        assertEquals("DK", org.microemu.cldc.sms.Connection.sentText);
    }
}
