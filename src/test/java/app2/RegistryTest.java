/*
 * Starts the emulator, reads the private registry list by reflection, then clears and reruns the
 * static setup of ids 23 and 16, seeing the server address and menu labels go null and come back.
 * It then saves and loads bytes, strings and the player's quick bar.
 */
package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game2.GameMidlet;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/**
 * The app2 registry reruns and resets statics by id; RecordStorage keeps one record per key,
 * bytes by their low bits, and the quick bar under the player's id.
 */
public class RegistryTest {
    @Test
    public void registryAndRecords() throws Exception {
        Emu2.start();
        Field f = Static.class.getDeclaredField("staticvector");
        f.setAccessible(true);
        assertTrue(((Vector) f.get(null)).contains(new Integer(26)));
        Static s = new Static();
        s.clears(23);
        assertNull(GameMidlet.serverHost);
        s.cinitclones(23);
        assertEquals("localhost", GameMidlet.serverHost);
        assertEquals(19129, GameMidlet.serverPort);
        s.clears(16);
        assertNull(MenuScreen.items);
        s.cinitclones(16);
        assertEquals("Vào game", MenuScreen.items[0]);
        s.clears(99);

        // A byte keeps only its low eight bits: 300 is 0x12C, so 0x2C, that is 44, comes back.
        RecordStorage.saveByte("b", 300);
        assertEquals(44, RecordStorage.loadByte("b"));
        assertEquals(-1, RecordStorage.loadByte("none"));
        RecordStorage.saveString("s", "Làng");
        RecordStorage.saveString("s", "Sơn Nam");
        assertEquals("Sơn Nam", RecordStorage.loadString("s"));
        Character p = Game.world.player;
        p.id = 7;
        // Activating slot 0 with (2, 1) saves type 1 and target 2, and slot 4 with item 20 saves
        // type 2; every key starts with the player's id 7.
        p.quickSlots[0].activate(2, 1);
        p.quickSlots[4].setItem(20);
        RecordStorage.saveQuickSlots();
        assertEquals(1, RecordStorage.loadByte("7_qstype0"));
        assertEquals(2, RecordStorage.loadByte("7_qsmapto0"));
        assertEquals(2, RecordStorage.loadByte("7_qstype4"));
        assertEquals(20, RecordStorage.loadByte("7_qsmapto4"));
    }
}
