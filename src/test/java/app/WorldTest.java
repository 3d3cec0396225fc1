package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The map the server names loads with its NPCs; the character walks, blocked tiles stop it,
 * the camera and bubbles follow, # toggles the interface and the right soft key changes target.
 */
public class WorldTest {
    @Test
    public void theCharacterWalksOnTheServersMap() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("hoa");
        GameScene scene = Game.player;
        assertEquals(0, GameMap.mapId);
        assertSame(scene.character, scene.actors.elementAt(0));
        int npcs = 0;
        for (int i = 0; i < scene.actors.size(); i++) {
            npcs += scene.actors.elementAt(i) instanceof Npc ? 1 : 0;
        }
        assertEquals(11, npcs);
        int x = scene.character.x;
        Emu.hold('6', 400);
        assertTrue(scene.character.x > x);
        Emu.sleep(400);
        assertEquals(Math.min(scene.character.x - Game.centerX, GameMap.pixelWidth - Game.screenWidth), GameScene.cameraX, 4);

        // Column 0 is wall: walking left stops on the first free pixel column of column 1.
        scene.character.x = 24;
        Emu.hold('4', 600);
        assertEquals(16, scene.character.x);
        assertFalse(scene.walk(8, scene.character.y));
        assertFalse(scene.walk(-4, scene.character.y));
    }

    @Test
    public void bubblesFollowTargetsChangeAndHashHidesTheInterface() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("khanh");
        GameScene scene = Game.player;
        MessageBubble.show(scene.character, "xin chào");
        Emu.hold('2', 300);
        MessageBubble bubble = (MessageBubble) MessageBubble.bubbles.lastElement();
        assertEquals(scene.character.x - 50, bubble.x);

        Emu.press('#');
        assertFalse(scene.hudVisible);
        Emu.press('#');
        assertTrue(scene.hudVisible);

        scene.character.x = 328;
        scene.character.y = 200;
        Emu.press(Emu.RIGHT_SOFT);
        Actor first = scene.target;
        assertNotNull(first);
        Emu.press(Emu.RIGHT_SOFT);
        assertNotSame(first, scene.target);
    }
}
