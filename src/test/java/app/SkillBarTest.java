/*
 * Drives the first MIDlet through the emulator helper Emu: it enters the world as "uyen", opens a
 * panel from the game menu, and raises and lowers a skill, checking both the frames sent and the
 * local levels. It then presses the quick-bar keys 7, 9 and 3, and counts log lines to show that a
 * repeated key inside its cooldown sends only once. Last, it stores quick slot 4 through
 * RecordStorage, clears it, and re-enters to check that the stored values are read back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The skill panel raises and lowers a skill; keys 1/3 use the bar's skills and 7/9 its
 * bottles, each within its cooldown; the bar is read back from RMS at the next login.
 */
public class SkillBarTest {
    @Test
    public void skillsAndTheQuickBar() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("uyen");
        GameScene scene = Game.player;
        SkillTable table = scene.panel.skills.skillTable;
        // The character starts with 2 skill points to spend.
        assertEquals(2, table.points);
        Emu.press(Emu.LEFT_SOFT);
        // Sets the menu's "selected" field directly instead of scrolling to it, so the next FIRE
        // takes the fourth entry.
        Emu.set(GameMenu.instance, "selected", new Integer(3));
        Emu.press(Emu.FIRE);
        scene.panel.items.selectedIndex = 1;
        Emu.press(Emu.FIRE);
        Emu.press(Emu.FIRE);
        Emu.waitForFrame("24 0101");
        assertEquals(1, table.levels[1]);
        Emu.press(Emu.FIRE);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        Emu.waitForFrame("24 01ff");
        // Clears the log so the check below sees only what the second lowering sends.
        Emu.log.removeAllElements();
        Emu.press(Emu.FIRE);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        assertEquals(0, table.levels[1]);
        // The skill is already at level 0, so this lowering must send no frame.
        assertTrue(!Emu.received("24 01ff"));
        Emu.press(Emu.RIGHT_SOFT);

        Emu.log.removeAllElements();
        Emu.press('7');
        Emu.press('7');
        Emu.waitForFrame("20 000000");
        // Leaves time for a late second use frame to reach the log before the lines are counted.
        Emu.sleep(200);
        int uses = 0;
        for (int i = 0; i < Emu.log.size(); i++) {
            // Only frames received from the server are counted, so two presses of 7 inside the
            // cooldown must add up to 1.
            uses += ((String) Emu.log.elementAt(i)).endsWith("recv 20 000000") ? 1 : 0;
        }
        assertEquals(1, uses);
        Emu.press(Emu.FIRE);
        Emu.press('9');
        Emu.waitForFrame("20 000300");
        Emu.press(Emu.FIRE);
        // The skill key sends its frame only with a target, so actor 1000 is put in focus first.
        scene.target = scene.find(1000);
        Emu.press('3');
        Emu.waitForFrame("30 03e801");

        scene.quickSlots[4].setIcon(20);
        RecordStorage.saveQuickSlots();
        // Clearing after the save means the values checked after re-entry can only come from RMS.
        scene.quickSlots[4].clear();
        Emu.enterWorld("uyen");
        assertEquals(2, scene.quickSlots[4].state);
        assertEquals(20, scene.quickSlots[4].getIconIndex());
        assertTrue(scene.quickSlots[0].state == 1 && scene.quickSlots[2].getIconIndex() == 0);
    }
}
