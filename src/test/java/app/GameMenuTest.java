/*
 * Drives the in-game menu from the left soft key through its entries: chat, shop, the tabbed
 * panels, the PK entry, the map popup, the server picker, the guide and the last entry that ends
 * the game. choose opens the menu, sets its selected field through Emu.set and presses Fire, and
 * panel checks which tab the panel opened on before closing it. All entries run in one order on
 * one GameScene, because each relies on the world entered at the start and the last one ends the
 * MIDlet.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The left soft key opens the 14-entry menu and each entry does what GameMenu says, the PK
 * entry sending packet 67 and the last one closing the link and ending the MIDlet.
 */
public class GameMenuTest {
    private void choose(int entry) throws Exception {
        Emu.press(Emu.LEFT_SOFT);
        assertTrue(GameMenu.instance.visible);
        // The selection is set directly rather than stepped with DOWN, so the check does not
        // depend on how the menu moves between entries.
        Emu.set(GameMenu.instance, "selected", new Integer(entry));
        Emu.press(Emu.FIRE);
        // Every entry except 13 must close the menu after Fire; for entry 13 nothing is checked,
        // since it ends the MIDlet.
        assertFalse(entry != 13 && GameMenu.instance.visible);
    }

    private void panel(int entry, int tab) throws Exception {
        this.choose(entry);
        assertTrue(Game.player.panel.visible);
        // Emu.get hands back the tab field as an Integer, so the expected value is boxed to match.
        assertEquals(new Integer(tab), Emu.get(Game.player.panel, "tab"));
        Emu.press(Emu.RIGHT_SOFT);
        assertFalse(Game.player.panel.visible);
    }

    @Test
    public void everyEntryDoesItsJob() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("lam");
        GameScene scene = Game.player;
        this.choose(0);
        assertTrue(scene.chatVisible);
        this.choose(1);
        assertEquals(1, scene.panel.mode);
        assertEquals("Mua", scene.panel.actionLabel);
        Emu.press(Emu.RIGHT_SOFT);
        // Maps each menu entry to the tab its panel should open on, so entry 5 must open tab 2.
        // The loop starts at entry 2, so slots 0 and 1 are never read, and entry 8 holds -1 so it
        // is skipped and checked separately below.
        int[] tabs = { -1, 11, 1, 4, 3, 2, 5, 7, -1, 6 };
        for (int entry = 2; entry < tabs.length; entry++) {
            if (tabs[entry] > 0) {
                this.panel(entry, tabs[entry]);
            }
        }
        this.choose(8);
        // Entry 8 is the PK entry, and this waits until packet 67 with payload byte 01 has reached
        // the server.
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Emu.received("67 01");
            }
        });
        // After Fire, the test waits until the own character is flagged criminal.
        Emu.press(Emu.FIRE);
        final Combatant me = scene.character;
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return me.isCriminal;
            }
        });
        this.choose(10);
        assertTrue(MapPopup.instance.visible);
        Emu.press(Emu.RIGHT_SOFT);
        assertFalse(MapPopup.instance.visible);
        this.choose(11);
        assertSame(Game.serverPicker, Game.currentScreen);
        // The picker is left through Navigation rather than a key, which returns to the scene so
        // the menu can open again.
        Navigation.getInstance().back();
        this.choose(12);
        assertSame(Game.guide, Game.currentScreen);
        Emu.press(Emu.RIGHT_SOFT);
        assertSame(scene, Game.currentScreen);
        this.choose(13);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Emu.midletEnded();
            }
        });
        // Entry 13 must also close the network link, not only end the MIDlet.
        assertFalse(NetworkConnection.getInstance().connected);
    }
}
