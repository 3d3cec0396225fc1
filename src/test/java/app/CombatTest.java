package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Fire on a monster runs the class's cast, whose projectile shows the damage and the hit
 * reaction on arrival; the monster strikes back, the spider's poison times out without killing;
 * a killed monster dies in sparks and leaves named drops.
 */
public class CombatTest {
    /**
     * Matches the whole text of any Particle still in EffectList.floatingTexts.
     */
    static boolean texted(String text) {
        Vector v = EffectList.floatingTexts;
        for (int i = 0; i < v.size(); i++) {
            if (text.equals(((Particle) v.elementAt(i)).text)) {
                return true;
            }
        }
        return false;
    }

    private static Object kindOf(final Class type) {
        // The one-element array lets the anonymous Condition hand out what it found. The last
        // matching projectile in the list wins, and waitFor fails after 10 s if none appears.
        final Object[] found = new Object[1];
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                Vector v = Game.player.projectiles;
                for (int i = 0; i < v.size(); i++) {
                    if (type.isInstance(v.elementAt(i))) {
                        found[0] = v.elementAt(i);
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void fightingAMonster() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.login("vinh", "pw");
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.currentScreen instanceof ServerList;
            }
        });
        // UP moves the server list selection and FIRE takes it; the next wait holds once the
        // player scene is the current screen.
        Emu.press(Emu.UP);
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.currentScreen == Game.player;
            }
        });
        final GameScene scene = Game.player;
        assertTrue(scene.character.skill instanceof SkillSpawner);
        // find looks actors up by id. The actor with id 1000 is cast to HitEffectSprite, and
        // targeting it makes the next FIRE attack it.
        final HitEffectSprite wolf = (HitEffectSprite) scene.find(1000);
        scene.target = wolf;
        Emu.press(Emu.FIRE);
        // 1000 is 03e8 in hex, so this waits until the server logs a type 30 frame with that
        // target and a zero byte.
        Emu.waitForFrame("30 03e800");
        assertTrue(kindOf(Arrow.class) != null);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                // The Arrow's arrival shows "-16" and leaves the target at 44 hp.
                return texted("-16") && wolf.hp == 44;
            }
        });
        // The strike back comes as a Fireball; its "-8" leaves the character at 92 stamina.
        kindOf(Fireball.class);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return texted("-8") && Game.player.character.stamina == 92;
            }
        });

        final HitEffectSprite spider = (HitEffectSprite) scene.find(1001);
        scene.target = spider;
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                // The spider's poison appears as one buff. The next wait, for no buffs and
                // poisonInterval 0, shows it timed out.
                return Game.player.buffs.size() == 1;
            }
        });
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.player.buffs.size() == 0 && Game.player.character.poisonInterval == 0;
            }
        });
        // Two poison ticks of 3 from 84: 84 - 6 = 78.
        assertEquals(84 - 3 * 2, scene.character.stamina);

        // Up to 8 attacks until the spider is done. Each attack waits for an idle character with
        // no projectiles, then 700 ms more.
        for (int i = 0; i < 8 && !spider.done; i++) {
            scene.target = spider;
            Emu.press(Emu.FIRE);
            Emu.waitFor(new Emu.Condition() {
                public boolean holds() {
                    return Game.player.character.action == 0 && Game.player.projectiles.isEmpty();
                }
            });
            Emu.sleep(700);
        }
        // Every fourth attack misses.
        assertTrue(Emu.logged("send 31 000d03e900000000000000001c"));
        // A killed monster leaves the actors list; its drops stay.
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return !Game.player.actors.contains(spider);
            }
        });
        // Exactly two drops are expected: one IconSprite, a small HP potion, and one MapMarker,
        // gold.
        int drops = 0;
        for (int i = 0; i < scene.actors.size(); i++) {
            Actor a = (Actor) scene.actors.elementAt(i);
            if (a instanceof IconSprite) {
                drops++;
                assertEquals("Bình HP nhỏ", a.getName());
            } else if (a instanceof MapMarker) {
                drops++;
                assertEquals("Vàng", a.getName());
            }
        }
        assertEquals(2, drops);
    }

    @Test
    public void aVolleyCutShortLeavesTheNextAllItsShots() {
        Emu.start();
        Combatant caster = new Combatant();
        caster.setClass(2);
        Combatant to = new Combatant();
        to.x = 300;
        Vector shots = Game.player.projectiles;
        caster.attack(to, 90, (byte) 0);
        while (shots.isEmpty()) {
            caster.update();
        }
        // Clearing attackTarget after the first shot cuts the volley short. The shots are then
        // cleared, so only the new volley is counted.
        caster.attackTarget = null;
        caster.update();
        shots.removeAllElements();
        caster.attack(to, 90, (byte) 0);
        for (int i = 0; i < 40; i++) {
            caster.update();
        }
        // The second attack still fires all 3 shots within 40 updates.
        assertEquals(3, shots.size());
    }

    @Test
    public void projectilesArrive() throws Exception {
        Emu.start();
        Combatant from = new Combatant();
        Combatant to = new Combatant();
        to.x = 50;
        to.y = 60;
        Fireball f = new Fireball();
        // With damage 0 and status byte 2, the Fireball arrives in one update, shows "MISS" and
        // the label of status 2, and leaves stunTimer negative. Damage 7 shows "-7".
        f.launch(20, 50, 45, 0, (byte) 2, from, to);
        f.update();
        assertTrue(f.finished && texted("MISS") && texted(Status.labels[2]));
        assertTrue(to.stunTimer < 0);
        f = new Fireball();
        f.launch(20, 50, 45, 7, (byte) 0, from, to);
        f.update();
        assertTrue(texted("-7"));

        // Angles map to index 2 for 40, 1 for 37, and 0 for both 350 and 400.
        assertEquals(2, Arrow.findAngleIndex(40));
        assertEquals(1, Arrow.findAngleIndex(37));
        assertEquals(0, Arrow.findAngleIndex(350));
        assertEquals(0, Arrow.findAngleIndex(400));
        Arrow a = new Arrow(3);
        a.launch(4, 0, 0, 9, (byte) 1, from, to);
        int steps = 0;
        while (!a.finished) {
            a.update();
            steps++;
        }
        // For a target at (50, 60) the test expects (50 + 60) / 20 = 5 updates before the Arrow
        // finishes.
        assertEquals((50 + 60) / 20, steps);
        assertTrue(texted("-9") && texted(Status.labels[1]));
    }
}
