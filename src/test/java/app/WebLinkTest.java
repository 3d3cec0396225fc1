package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The web link asks the platform to open the page and ends the MIDlet.
 */
public class WebLinkTest {
    @Test
    public void openingTheWebPageEndsTheMidlet() {
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 3;
        Emu.press(Emu.FIRE);
        Emu.press(Emu.LEFT_SOFT);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Emu.midletEnded();
            }
        });
        assertTrue(Emu.midletEnded());
    }
}
