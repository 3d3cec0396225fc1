/*
 * Starts the first MIDlet in the emulator and checks that the main menu is both the current screen
 * and the stored main screen. It also checks that the game loop's tick counter advances and that
 * arrow keys move the menu selection.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.GameMidlet;

import org.junit.Test;

/**
 * The MIDlet loads, shows the main screen, runs the loop and passes keys to the screen.
 */
public class StartTest {
    @Test
    public void startsOnTheMainScreenAndTakesKeys() {
        Emu.start();
        assertNotNull(GameMidlet.instance);
        assertSame(Game.mainScreen, Game.currentScreen);
        assertTrue(Game.mainScreen instanceof MainMenu);
        // The tick is captured before waiting, so the loop has to advance it at least three times.
        final int tick = Game.tick;
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.tick > tick + 2;
            }
        });
        Emu.press(Emu.DOWN);
        assertEquals(1, ((MainMenu) Game.mainScreen).selected);
        Emu.press(Emu.UP);
        // The selection wraps: 1, then 0, then the last entry, 4.
        Emu.press(Emu.UP);
        assertEquals(4, ((MainMenu) Game.mainScreen).selected);
    }
}
