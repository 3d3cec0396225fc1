package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.GameMidlet;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/**
 * Classes register their ids; cinitclones reruns and clears resets the statics of the class
 * Static names under an id, and an unknown id changes nothing.
 */
public class StaticTest {
    @Test
    public void registersAndResetsById() throws Exception {
        Inventory.items.addElement("x");
        Field f = Static.class.getDeclaredField("staticvector");
        f.setAccessible(true);
        assertTrue(((Vector) f.get(null)).contains(new Integer(5)));

        Static s = new Static();
        s.clears(5);
        assertNull(Inventory.items);
        s.cinitclones(5);
        assertEquals(0, Inventory.items.size());

        GameMidlet.serverPort = 1;
        s.clears(23);
        assertNull(GameMidlet.serverHost);
        s.cinitclones(23);
        assertEquals("localhost", GameMidlet.serverHost);
        assertEquals(19129, GameMidlet.serverPort);

        s.clears(29);
        assertEquals(0, Camera.speed);
        s.cinitclones(29);
        assertEquals(4, Camera.speed);

        s.clears(40);
        s.cinitclones(40);
        assertEquals(4, Camera.speed);
    }
}
