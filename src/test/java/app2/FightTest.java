package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Emu;
import app.Peer;

import org.junit.Test;

/**
 * Fire on the monster in focus sends the attack (30) and the player's cast sends its spell
 * at the monster, which shows the damage; the monster strikes back with its wand; the spider's
 * poison shows as a timed effect; the quick bar's skill keys wait for their cooldowns; a killed
 * monster leaves its drops on the map with their names; another player's cast shows too. Each
 * class casts its own spell.
 */
public class FightTest {
    @Test
    public void fightsAMonster() throws Exception {
        Emu2.start();
        int port = Emu2.startServer();
        Emu2.enterGame();
        final GameView view = Game.view;
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return view.find(1001) != null;
            }
        });
        final Creature wolf = (Creature) view.find(1000);
        final Creature spider = (Creature) view.find(1001);
        view.focusTarget = wolf;
        Emu2.press(Emu2.FIRE);
        Emu2.waitForFrame("30 03e800");
        waitForText("-10", wolf);
        assertEquals(50, wolf.hp);
        waitForText("-8", view.player);
        assertEquals(92, view.player.stamina);

        view.focusTarget = spider;
        Emu2.press('3');
        Emu2.waitForFrame("30 03e901");
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return view.player.poisonInterval == 1 && has(TimedEffect.class);
            }
        });
        Emu.log.removeAllElements();
        Emu2.press('3');
        Emu2.press('1');
        Emu2.waitForFrame("30 03e900");
        assertFalse(Emu.received("30 03e901"));

        view.focusTarget = wolf;
        for (int i = 0; i < 12 && wolf.hp > 0; i++) {
            Emu2.press(Emu2.FIRE);
            Emu2.sleep(100);
        }
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return has(MapItemSprite.class) && !wolf.active;
            }
        });
        for (int i = 0; i < view.sprites.size(); i++) {
            if (view.sprites.elementAt(i) instanceof MapItemSprite) {
                assertEquals("Bình HP nhỏ", ((Sprite) view.sprites.elementAt(i)).getName());
            }
        }

        // Another player's cast shows too.
        final Peer peer = new Peer(port).enter("mage");
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return view.find(peer.id) != null;
            }
        });
        peer.send(30, new byte[] { 3, (byte) 0xe9, 0 });
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return ((Character) view.find(peer.id)).action != 0;
            }
        });
    }

    @Test
    public void eachClassCastsItsSpell() {
        Emu2.start();
        Creature target = new Creature();
        target.x = 300;
        for (int cls = 0; cls < 4; cls++) {
            Character caster = new Character();
            caster.setClass(cls);
            caster.attack(0, 0, 90, 0, (byte) 1, caster, target);
            assertEquals(3, caster.direction);
            for (int i = 0; i < 40; i++) {
                caster.tick();
            }
            assertEquals(0, caster.action);
            int shots = 0;
            for (int i = EffectList.sharedList.size() - 1; i >= 0; i--) {
                Effect e = (Effect) EffectList.sharedList.elementAt(i);
                if (e.target == target) {
                    assertEquals(cls == 2 ? 30 : 90, e.value);
                    assertEquals(cls < 2 ? 0 : 3, e.type);
                    EffectList.sharedList.removeElementAt(i);
                    shots++;
                }
            }
            assertEquals(cls == 2 ? 3 : 1, shots);
        }

        // A three-shot cast that loses its target after the first shot leaves the next cast all three.
        Character caster = new Character();
        caster.setClass(2);
        caster.attack(0, 0, 90, 0, (byte) 1, caster, target);
        while (shotsAt(target) == 0) {
            caster.tick();
        }
        caster.target = null;
        caster.tick();
        caster.attack(0, 0, 90, 0, (byte) 1, caster, target);
        for (int i = 0; i < 40; i++) {
            caster.tick();
        }
        assertEquals(3, shotsAt(target));
    }

    /** Takes the spells flying at this target off the list and counts them. */
    static int shotsAt(CombatUnit target) {
        int shots = 0;
        for (int i = EffectList.sharedList.size() - 1; i >= 0; i--) {
            if (((Effect) EffectList.sharedList.elementAt(i)).target == target) {
                EffectList.sharedList.removeElementAt(i);
                shots++;
            }
        }
        return shots;
    }

    /** Waits for a rising text over this unit. */
    static void waitForText(final String text, final CombatUnit over) {
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                for (int i = 0; i < EffectList.pendingList.size(); i++) {
                    Effect e = (Effect) EffectList.pendingList.elementAt(i);
                    if (text.equals(e.text) && e.x == over.x) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Whether the map or the spells hold something of this kind. */
    static boolean has(Class kind) {
        java.util.Vector all = new java.util.Vector();
        all.addAll(Game.view.sprites);
        all.addAll(EffectList.sharedList);
        for (int i = 0; i < all.size(); i++) {
            if (kind.isInstance(all.elementAt(i))) {
                return true;
            }
        }
        return false;
    }
}
