/*
 * Logs in and checks the list of entries the server returns. Choosing one sends frame 13 with its
 * id and enters the world. After the right soft key, the list's choices lead back to the login
 * form or the main menu, and both close the link. waitForList waits until the list screen is
 * current and returns it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The server's list shows; an entry sends packet 13 with its id and enters the world; back
 * closes the list and logout resets.
 */
public class ServerListTest {
    private ServerList waitForList() {
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.currentScreen instanceof ServerList;
            }
        });
        return (ServerList) Game.currentScreen;
    }

    @Test
    public void choosingAnEntrySendsItsIdAndEntersTheWorld() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.login("dung", "pw");
        ServerList list = this.waitForList();
        // Four entries come back, and the first is labeled with the name followed by its class.
        assertEquals(4, list.servers.length);
        assertEquals("dung - Kiếm sĩ", list.servers[0].label);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.currentScreen == Game.player;
            }
        });
        // The id is formatted as eight hex digits, one pair for each of the four bytes in frame
        // 13.
        assertTrue(Emu.received("13 " + String.format("%08x", list.servers[1].id)));
        assertEquals(1, Game.player.character.classId);
    }

    @Test
    public void backClosesTheListAndLogoutResets() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.login("giang", "pw");
        this.waitForList();
        // After the right soft key, one DOWN and Fire lead to the login form, and two DOWNs lead
        // to the main menu.
        Emu.press(Emu.RIGHT_SOFT);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        assertTrue(Game.currentScreen instanceof LoginForm);
        assertFalse(NetworkConnection.getInstance().connected);
        // The left soft key on the form logs in again and brings the list back.
        Emu.press(Emu.LEFT_SOFT);
        this.waitForList();
        Emu.press(Emu.RIGHT_SOFT);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        assertSame(Game.mainScreen, Game.currentScreen);
        assertFalse(NetworkConnection.getInstance().connected);
    }
}
