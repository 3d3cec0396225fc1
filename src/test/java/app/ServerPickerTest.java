/*
 * Checks the server picker. It loads map 0, its bar wraps when moved, and Fire stores the chosen
 * row's host and port in GameMidlet before returning to the main menu. The other tests feed in a
 * shorter list through SaveServerListAction, load a five-row list saved with RecordStorage, and
 * check how RecordStorage keeps bytes and strings.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.game.GameMidlet;

import org.junit.Test;

/**
 * The picker shows map 0 behind five rows, moves its bar, and Fire takes the row's host and
 * port; a list saved in RMS replaces the defaults.
 */
public class ServerPickerTest {
    @Test
    public void fireTakesTheChosenRow() {
        Emu.start();
        ((MainMenu) Game.mainScreen).selected = 1;
        Emu.press(Emu.FIRE);
        assertSame(Game.serverPicker, Game.currentScreen);
        assertEquals(0, GameMap.mapId);
        assertNotNull(GameMap.tileIds);
        // UP from row 0 wraps to row 4, the last of five rows, and three DOWNs from there go to
        // rows 0, 1 and 2.
        Emu.press(Emu.UP);
        assertEquals(4, Game.serverPicker.selectedIndex);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.DOWN);
        Emu.press(Emu.DOWN);
        assertEquals(2, Game.serverPicker.selectedIndex);
        Emu.press(Emu.FIRE);
        assertEquals(LoginScreen.serverIps[2], GameMidlet.serverHost);
        assertEquals(LoginScreen.serverPorts[2], GameMidlet.serverPort);
        assertSame(Game.mainScreen, Game.currentScreen);
    }

    @Test
    public void aShorterListFromTheServerOffersOnlyItsRows() {
        Emu.start();
        new SaveServerListAction(Game.player, new String[] { "127.0.0.1", "127.0.0.2" }, new short[] { 20000, 20001 }).run();
        assertSame(Game.serverPicker, Game.currentScreen);
        Game.serverPicker.selectedIndex = 0;
        // With only two rows, UP from row 0 wraps to row 1.
        Emu.press(Emu.UP);
        assertEquals(1, Game.serverPicker.selectedIndex);
        Emu.press(Emu.FIRE);
        assertEquals("127.0.0.2", GameMidlet.serverHost);
        assertEquals(20001, GameMidlet.serverPort);
    }

    @Test
    public void savedListReplacesTheDefaults() {
        Emu.start();
        RecordStorage.saveByte("nsv", 5);
        for (int i = 0; i < 5; i++) {
            RecordStorage.saveString("IP" + i, "127.0.0.1");
            RecordStorage.saveString("PORT" + i, String.valueOf(20000 + i));
        }
        // Building a LoginScreen reads the saved count and rows, and loadSettings then takes row 0
        // as the host and port.
        new LoginScreen();
        assertEquals("127.0.0.1", LoginScreen.serverIps[4]);
        assertEquals(20004, LoginScreen.serverPorts[4]);
        Init.loadSettings();
        assertEquals("127.0.0.1", GameMidlet.serverHost);
        assertEquals(20000, GameMidlet.serverPort);
    }

    @Test
    public void bytesKeepTheirLowBitsAndMissingKeysReadAsMinusOne() {
        Emu.start();
        // 200 stored as a byte reads back as -56, which is 200 minus 256, and a key that was never
        // saved reads as -1.
        RecordStorage.saveByte("b", 200);
        assertEquals(-56, RecordStorage.loadByte("b"));
        assertEquals(-1, RecordStorage.loadByte("missing"));
        RecordStorage.saveString("s", "Máy chủ");
        assertEquals("Máy chủ", RecordStorage.loadString("s"));
    }
}
