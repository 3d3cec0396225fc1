/*
 * Opens the guide from menu entry 12, checks that its lines keep the heading "I. Phím điều khiển"
 * whole, scrolls it by holding keys 8 and 2, and closes it back to the game scene with the menu
 * hidden.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The guide shows its text with the headings whole, scrolls with 8 and 2, and "Đóng" goes back
 * to where it was opened.
 */
public class GuideTest {
    @Test
    public void guideScrollsAndClosesBack() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("minh");
        Emu.press(Emu.LEFT_SOFT);
        Emu.set(GameMenu.instance, "selected", new Integer(12));
        Emu.press(Emu.FIRE);
        assertSame(Game.guide, Game.currentScreen);
        String[] lines = (String[]) Emu.get(Game.guide, "lines");
        boolean heading = false;
        for (int i = 0; i < lines.length; i++) {
            heading |= lines[i].equals("I. Phím điều khiển");
        }
        assertTrue(heading);
        // Holding 8 for 500 ms and then waiting 300 ms lets the scroll settle, and the offset must
        // then pass 20.
        Emu.hold('8', 500);
        Emu.sleep(300);
        int down = ((Integer) Emu.get(Game.guide, "scrollOffset")).intValue();
        assertTrue(down > 20);
        Emu.hold('2', 300);
        Emu.sleep(300);
        // Holding 2 only has to bring the offset below the value reached going down, not back to
        // zero.
        assertTrue(((Integer) Emu.get(Game.guide, "scrollOffset")).intValue() < down);
        Emu.press(Emu.RIGHT_SOFT);
        assertSame(Game.player, Game.currentScreen);
        assertEquals(0, GameMenu.instance.visible ? 1 : 0);
    }
}
