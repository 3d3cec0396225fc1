package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * From the main screen MIDlet B connects to the server, logs in as its guest, enters the
 * world the server names with the map's NPCs, and the player walks with blocked tiles.
 */
public class WorldEntryTest {
    @Test
    public void entersAndWalks() throws Exception {
        Emu2.start();
        Emu2.startServer();
        Emu2.enterGame();
        assertTrue(app.Emu.received("1 " + String.format("%04x", RecordStorage.loadString("guest").length())
                + toHex(RecordStorage.loadString("guest")) + "00000005312e313130"));
        Emu2.waitForFrame("13 0000000a");
        GameView view = Game.view;
        assertEquals(0, TileMap.mapId);
        assertSame(view.player, view.sprites.elementAt(0));
        int npcs = 0;
        for (int i = 0; i < view.sprites.size(); i++) {
            npcs += view.sprites.elementAt(i) instanceof NpcSpawn ? 1 : 0;
        }
        assertEquals(11, npcs);
        int x = view.player.x;
        Emu2.hold('6', 300);
        assertTrue(view.player.x > x);
        view.player.x = 24;
        Emu2.hold('4', 500);
        assertEquals(16, view.player.x);
        assertFalse(view.walk(8, view.player.y));
    }

    static String toHex(String s) throws Exception {
        StringBuffer b = new StringBuffer();
        byte[] bytes = s.getBytes("UTF-8");
        for (int i = 0; i < bytes.length; i++) {
            b.append(String.format("%02x", bytes[i] & 255));
        }
        return b.toString();
    }
}
