package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * "Thoát" on the main menu ends the MIDlet through RecordStorage.
 */
public class ExitTest {
    @Test
    public void exitEndsTheMidlet() {
        Emu.start();
        Emu.press(Emu.RIGHT_SOFT);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Emu.midletEnded();
            }
        });
        assertTrue(Emu.midletEnded());
    }
}
