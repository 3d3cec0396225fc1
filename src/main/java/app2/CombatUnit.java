/*
 * Base class for fighting entities. It keeps hit stats, timers and the motion state that
 * updatePhysics advances once per call. The random rolls feed rollHit and rollCrit. updatePoison
 * either turns a pending hit into a push, through setVelocity, or applies timed poison ticks.
 * startRecoil, knockFrom, startDodge and startKnockdown only seed knockback and knockCounter,
 * which updatePhysics then plays out.
 */
package app2;

import java.util.Random;

public abstract class CombatUnit extends Entity {

    public int hp;
    public int hpTimer;
    public int stamina;
    public int attackPower;
    public int knockback;
    private int knockCounter;
    public int velocityX;
    public int velocityY;
    public int offsetX;
    public int offsetY;
    public short speed;
    public short hitChance;
    public short dodgeChance;
    public short critChance;
    public short strength;
    public short defense;
    public byte attackType;
    
    byte stance; //tu the chien dau
    
    public static Random random;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random(System.currentTimeMillis());
    }
    
	public static int randomInt(int range) {
		// Draws a value in [0, range) and passes it through TileMap.snapToTile. range must be
		// positive, or nextInt throws.
		return TileMap.snapToTile(random.nextInt(range));
	}

    public short remainingTime = 36;    
    /**
     * Setting hp also restarts hpTimer at 20.
     */
    public final void setHp(int hp) {
        this.hp = hp;
        hpTimer = 20;
    }

    public void onDeath() {
    }

    /**
     * Returns false only when myRoll < hitChance and roll >= target.dodgeChance. For example, with
     * hitChance 300 and dodgeChance 100, rolls of 50 and 400 give false, while any myRoll of 300
     * or more gives true.
     */
    public final boolean rollHit(CombatUnit target) {
        int myRoll = randomInt(700);
        int roll = randomInt(700);
        if (myRoll < hitChance) {
            if (roll < target.dodgeChance) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean rollCrit() {
        if (randomInt(100) < critChance) {

            return true;
        }
        return false;
    }

    /**
     * Does nothing here; updatePoison calls it with the computed push.
     */
    public void setVelocity(int dx, int dy) {
    }

    public void updatePoison() {
        // A pending hit clears every poison value and pushes the unit. Both components
        // are halved together until each lies within ±10, which keeps their ratio: x=30 gives 50,
        // then 25, 12 and 6.
        if (hitPending) {
            stamina = 0;
            hitPending = false;
            poisonInterval = 0;
            lastPoisonTick = 0;
            remainingTime = 36;
            poisonDamage = 0;
            int nextVelX = (x - 5) << 1;
            int nextVelY = (y - 5) << 1;
            while (nextVelX > 10 || nextVelY > 10 || nextVelX < -10 || nextVelY < -10) {
                nextVelX = nextVelX >> 1;
                nextVelY = nextVelY >> 1;
            }
            setVelocity(nextVelX, nextVelY);
            return;
        }

        // A tick fires every poisonInterval seconds. It subtracts poisonDamage from stamina and
        // poisonInterval from remainingTime; with poisonInterval 3, remainingTime falls from 36 to 0
        // over 12 ticks. The & evaluates both sides, and neither has side effects.
        if ((System.currentTimeMillis() - lastPoisonTick >= poisonInterval * 1000) & poisonInterval > 0) {
            stamina -= poisonDamage;
            remainingTime -= poisonInterval;
            lastPoisonTick = System.currentTimeMillis();
            if (remainingTime <= 0) {
                poisonInterval = 0;
                remainingTime = 36;
                System.out.println("KET THUC TRUNG DOC " + remainingTime);
            }
            // stamina is clamped to 1 and poison ends, so poison ticks never take it below 1.
            if (stamina <= 0) {
                stamina = 1;
                poisonDamage = 0;
                poisonInterval = 0;
                remainingTime = 36;
            }
            System.out.println("THOI GIAN CON LAI " + remainingTime);
        }
    }

    public void updatePhysics() {
        // While negative, knockback climbs by a counter that grows each call. From -3 with a
        // counter of -3 it goes -6, -8, -9, -9, -8, -6, -3, and then clamps to 0.
        if (knockback < 0) {
            knockback += knockCounter;
            knockCounter++;
            if (knockback > 0) {
                knockback = 0;
            }
        }
        offsetX += velocityX;
        offsetY += velocityY;
        // Each velocity component moves one step toward zero per call.
        if (velocityX > 0) {
            velocityX--;
        }
        if (velocityX < 0) {
            velocityX++;
        }
        if (velocityY > 0) {
            velocityY--;
        }
        if (velocityY < 0) {
            velocityY++;
        }
        // Once both velocities reach 0, a positive offset halves each call (8, 4, 2, 1, 0), while
        // an offset of 1 or below, including any negative one, snaps to 0.
        if (velocityX == 0 && velocityY == 0) {
            if (offsetX > 1) {
                offsetX = offsetX >> 1;
            } else {
                offsetX = 0;
            }
            if (offsetY > 1) {
                offsetY = offsetY >> 1;
            } else {
                offsetY = 0;
            }
        }
    }

    public void startRecoil() {
        knockback = -3;
        knockCounter = -5;
    }

    public void knockFrom(Entity attacker) {
        knockback = -3;
        knockCounter = -3;
        // The push is twice the position difference, halved together until each component lies
        // within ±4: a dx of 10 gives 20, then 10, 5 and 2.
        velocityX = (short) ((x - attacker.x) << 1);
        velocityY = (short) ((y - attacker.y) << 1);
        while (velocityX > 4 || velocityY > 4 || velocityX < -4 || velocityY < -4) {
            velocityX = velocityX >> 1;
            velocityY = velocityY >> 1;
        }
    }

    public final void startDodge() {
        knockback = -4;
        knockCounter = -4;
    }

    public final void startKnockdown() {
        knockback = -2;
        knockCounter = -2;
        // A knockdown calls die when stamina is already 0 or less.
        if (stamina <= 0) {
            die();
        }
    }

}
