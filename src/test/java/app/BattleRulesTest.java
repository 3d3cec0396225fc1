/*
 * Checks BattleUnit's rules directly on bare units, with no emulator. Each test sets fields, then
 * calls reset, update or a start method and reads the fields back. The Unit stub records die
 * calls, so the tests can tell whether a rule killed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * BattleUnit's rules: hit and crit rolls at their bounds, poison that ends and never kills,
 * knockback away from the attacker, the stun curve, defend, and a faint that kills only with no
 * stamina left.
 */
public class BattleRulesTest {
    /**
     * Fills in the abstract draw and die; died stays false unless a rule calls die.
     */
    static class Unit extends BattleUnit {
        boolean died;

        public void draw(Graphics g) {
        }

        public void die() {
            this.died = true;
        }
    }

    @Test
    public void rollsHaveTheirBounds() {
        Unit a = new Unit();
        Unit d = new Unit();
        // At these bound values the roll gives the same result on every call, so a single call is
        // asserted: accuracy 0 hits, 700 against evasion 0 misses, and 700 against evasion 700
        // hits.
        a.accuracy = 0;
        assertTrue(a.rollHit(d));
        a.accuracy = 700;
        d.evasion = 0;
        assertFalse(a.rollHit(d));
        d.evasion = 700;
        assertTrue(a.rollHit(d));
        a.critChance = 0;
        assertFalse(a.rollCrit());
        a.critChance = 100;
        assertTrue(a.rollCrit());
    }

    @Test
    public void poisonTicksEndAndNeverKill() {
        Unit u = new Unit();
        u.stamina = 20;
        u.poisonInterval = 1;
        u.poisonDamage = 3;
        u.remainingTime = 2;
        // With interval 1 and damage 3, the first reset takes 20 down to 17 and counts
        // remainingTime from 2 to 1.
        u.reset();
        assertEquals(17, u.stamina);
        assertEquals(1, u.remainingTime);
        // A reset straight after does nothing until lastPoisonTime is set back to 0, which lets
        // the next tick fire.
        u.reset();
        assertEquals(17, u.stamina);
        u.lastPoisonTime = 0;
        u.reset();
        assertEquals(14, u.stamina);
        // The tick that brings remainingTime to 0 also clears poisonInterval, ending the poison at
        // 14 stamina.
        assertEquals(0, u.poisonInterval);

        // An interval that does not divide the time left still ends the poison.
        u.poisonInterval = 2;
        u.remainingTime = 3;
        for (int i = 0; i < 2; i++) {
            u.lastPoisonTime = 0;
            u.reset();
        }
        assertEquals(0, u.poisonInterval);

        u.poisonInterval = 1;
        // 50 damage against 14 stamina leaves 1, not 0, and die is never called.
        u.poisonDamage = 50;
        u.lastPoisonTime = 0;
        u.reset();
        assertEquals(1, u.stamina);
        assertEquals(0, u.poisonInterval);
        assertFalse(u.died);
    }

    @Test
    public void knockbackStunDefendAndFaint() {
        Unit u = new Unit();
        Unit attacker = new Unit();
        u.x = 110;
        attacker.x = 100;
        // The attacker stands 10 to the left, so the push is +2 on x and 0 on y; offsetX then
        // falls 2, 1, 0, one step per update.
        u.knockBackFrom(attacker);
        assertEquals(2, u.knockbackX);
        assertEquals(0, u.knockbackY);
        u.update();
        assertEquals(2, u.offsetX);
        u.update();
        assertEquals(1, u.offsetX);
        u.update();
        assertEquals(0, u.offsetX);

        u.startStun();
        // The stunTimer values after each of seven updates; startDefend then sets it to -4.
        int[] curve = { -8, -12, -15, -17, -18, -18, -17 };
        for (int i = 0; i < curve.length; i++) {
            u.update();
            assertEquals(curve[i], u.stunTimer);
        }
        u.startDefend();
        assertEquals(-4, u.stunTimer);

        // Faint kills only at 0 stamina; at 5 it leaves the unit alive.
        u.stamina = 5;
        u.startFaint();
        assertFalse(u.died);
        u.stamina = 0;
        u.startFaint();
        assertTrue(u.died);
    }
}
