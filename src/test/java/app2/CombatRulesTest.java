package app2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * CombatUnit's rules: poison ticks once a second and never takes life below 1, and ends when its
 * time runs out; the stun and the dodge flinch play out and settle; a knock-down ends a unit only
 * when its life is gone. Timed effects end at their time, and the list drops every finished one.
 */
public class CombatRulesTest {
    @Test
    public void poisonTicksButNeverKills() {
        Creature u = new Creature();
        u.stamina = 3;
        u.poisonInterval = 1;
        u.poisonDamage = 2;
        u.remainingTime = 3;
        u.updatePoison();
        assertEquals(1, u.stamina);
        assertEquals(2, u.remainingTime);
        u.updatePoison();
        assertEquals(1, u.stamina);
        u.lastPoisonTick = 0;
        u.updatePoison();
        assertEquals(1, u.stamina);
        assertEquals(0, u.poisonInterval);

        u.stamina = 50;
        u.poisonInterval = 1;
        u.poisonDamage = 2;
        u.remainingTime = 1;
        u.lastPoisonTick = 0;
        u.updatePoison();
        assertEquals(48, u.stamina);
        assertEquals(0, u.poisonInterval);
        assertEquals(36, u.remainingTime);

        // A step that does not divide the time left still ends the poison.
        u.poisonInterval = 2;
        u.remainingTime = 3;
        for (int i = 0; i < 2; i++) {
            u.lastPoisonTick = 0;
            u.updatePoison();
        }
        assertEquals(0, u.poisonInterval);
    }

    @Test
    public void flinchesSettleAndOnlyTheFallenFaint() {
        Creature u = new Creature();
        u.startRecoil();
        assertArrayEquals(new int[] { 12, -18 }, play(u));
        u.startDodge();
        assertArrayEquals(new int[] { 10, -14 }, play(u));

        u.stamina = 5;
        u.startKnockdown();
        for (int i = 0; i < 25; i++) {
            u.tick();
        }
        assertTrue(u.active);
        u.stamina = 0;
        u.startKnockdown();
        for (int i = 0; i < 19; i++) {
            u.tick();
        }
        assertTrue(u.active);
        u.tick();
        assertFalse(u.active);
    }

    @Test
    public void effectsEndOnTimeAndTheListDropsEveryFinishedOne() {
        EffectList list = new EffectList();
        for (int seconds = -1; seconds < 2; seconds++) {
            TimedEffect e = new TimedEffect(22, 0, 0);
            e.setDuration(seconds);
            list.addElement(e);
        }
        TimedEffect last = (TimedEffect) list.lastElement();
        list.updateAll();
        assertEquals(1, list.size());
        assertSame(last, list.elementAt(0));
        assertTrue(last.isLooping());
    }

    /** The frames a flinch lasts and how deep it goes. */
    static int[] play(Creature u) {
        int[] result = new int[2];
        while (u.knockback < 0) {
            u.tick();
            result[0]++;
            result[1] = Math.min(result[1], u.knockback);
        }
        return result;
    }
}
