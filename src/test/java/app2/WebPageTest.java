package app2;

import org.junit.Test;

/**
 * The web link asks the platform to open the page and ends the MIDlet.
 */
public class WebPageTest {
    @Test
    public void webLinkEndsTheMidlet() {
        Emu2.start();
        GameCanvas.menuScreen.selected = 2;
        Emu2.press(Emu2.FIRE);
        Emu2.press(Emu2.LEFT_SOFT);
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return Emu2.midletEnded();
            }
        });
    }
}
