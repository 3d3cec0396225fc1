/*
 * Base for units that fight: keeps combat stats, rolls hits and crits from one shared Random, and
 * animates hit reactions. Each update moves stunTimer back toward 0 and drifts offsetX and offsetY
 * by the knockback velocity. reset either applies a pending hit or ticks poison damage, using
 * fields inherited from Actor.
 */
package app;

import java.util.Random;

public abstract class BattleUnit extends Actor {
    public int hp;
    public int cooldown;
    public int stamina;
    public int attackPower;
    public int stunTimer;
    private int stunStep;

    public int knockbackX;
    public int knockbackY;

    public int offsetX;
    public int offsetY;

    public short attackDirection;
    public short accuracy;
    public short evasion;
    public short critChance;
    public short defense;
    public short speed;

    public byte type;

    byte element;
    public static Random random;
    public static java.util.Vector units;
    public short remainingTime = 36;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random(System.currentTimeMillis());
    }

    /**
     * nextInt(range) already yields 0 to range - 1, so the result stays in that range; range must
     * be positive.
     */
    public static int randomRange(int range) {
        return Game.abs(random.nextInt(range));
    }

    /**
     * Setting hp also restarts cooldown at 20.
     */
    public final void setHp(int hp) {
        this.hp = hp;
        this.cooldown = 20;
    }

    public void onTick() {
    }

    public final boolean rollHit(BattleUnit defender) {
        int a = randomRange(700);
        int b = randomRange(700);

        if (a < this.accuracy) {
            if (b < defender.evasion) return true;
            return false;
        }
        return true;
    }

    /**
     * critChance acts as a percentage: 25 crits on rolls 0 to 24, one time in four.
     */
    public final boolean rollCrit() {
        if (randomRange(100) < this.critChance) return true;
        return false;
    }

    public void onHit(int knockbackX, int knockbackY) {
    }

    // The flinch of a plain hit.
    public void onHit() {
        startDefend();
    }

    // A hit that brings a status stuns.
    public void onStatusHit() {
        startStun();
    }

    @Override
    public void reset() {
        if (this.hitPending) {
            this.stamina = 0;
            this.hitPending = false;
            this.poisonInterval = 0;
            this.lastPoisonTime = 0L;
            this.remainingTime = 36;
            this.poisonDamage = 0;

            // The offset from (5, 5) is doubled, then halved until both parts fit in -10 to 10.
            // x 45 and y 5 give 80 and 0, then 40, then 20, and finally 10 and 0.
            int dx = (this.x - 5) << 1;
            int dy = (this.y - 5) << 1;
            while (dx > 10 || dy > 10 || dx < -10 || dy < -10) {
                dx >>= 1;
                dy >>= 1;
            }
            onHit(dx, dy);
            return;
        }

        // poison deals damage every poisonInterval seconds
        if ((System.currentTimeMillis() - this.lastPoisonTime >= this.poisonInterval * 1000) & (this.poisonInterval > 0)) {
            // The non-short-circuit & evaluates both conditions; poison is inactive while
            // poisonInterval is 0. With an interval of 3, each tick takes 3 off remainingTime, so
            // 36 lasts twelve ticks.
            this.stamina -= this.poisonDamage;
            this.remainingTime -= this.poisonInterval;
            this.lastPoisonTime = System.currentTimeMillis();

            if (this.remainingTime <= 0) {
                this.poisonInterval = 0;
                this.remainingTime = 36;
                System.out.println("KET THUC TRUNG DOC " + this.remainingTime);
            }

            // Poison cannot kill: stamina is floored at 1 and the poison is cleared.
            if (this.stamina <= 0) {
                this.stamina = 1;
                this.poisonDamage = 0;
                this.poisonInterval = 0;
                this.remainingTime = 36;
            }
            System.out.println("THOI GIAN CON LAI " + this.remainingTime);
        }
    }

    public void update() {
        // stunStep starts negative and grows by 1 each update, so the timer first dips further,
        // then climbs back and is clamped at 0. After startStun it runs -3, -8, -12, -15, -17,
        // -18, -18, -17 and so on.
        if (this.stunTimer < 0) {
            this.stunTimer += this.stunStep;
            this.stunStep++;
            if (this.stunTimer > 0) {
                this.stunTimer = 0;
            }
        }
        this.offsetX += this.knockbackX;
        this.offsetY += this.knockbackY;

        if (this.knockbackX > 0) this.knockbackX--;
        if (this.knockbackX < 0) this.knockbackX++;
        if (this.knockbackY > 0) this.knockbackY--;
        if (this.knockbackY < 0) this.knockbackY++;

        // Once knockback is spent, offsets above 1 halve each update, and any other value,
        // negatives included, becomes 0.
        if (this.knockbackX == 0 && this.knockbackY == 0) {
            if (this.offsetX > 1) this.offsetX >>= 1;
            else this.offsetX = 0;

            if (this.offsetY > 1) this.offsetY >>= 1;
            else this.offsetY = 0;
        }
    }

    public void startStun() {
        this.stunTimer = -3;
        this.stunStep = -5;
    }

    /**
     * Knockback points away from the attacker at twice the position gap. Minus binds tighter than
     * shift, so the difference itself is doubled. It is then halved until both parts are within -4
     * to 4: a gap of 10 gives 20, then 10, 5 and 2.
     */
    public void knockBackFrom(Actor attacker) {
        this.stunTimer = -3;
        this.stunStep = -3;
        this.knockbackX = (short) (this.x - attacker.x << 1);
        this.knockbackY = (short) (this.y - attacker.y << 1);
        while (this.knockbackX > 4 || this.knockbackY > 4 || this.knockbackX < -4 || this.knockbackY < -4) {
            this.knockbackX >>= 1;
            this.knockbackY >>= 1;
        }
    }

    public final void startDefend() {
        this.stunTimer = -4;
        this.stunStep = -4;
    }

    public final void startFaint() {
        this.stunTimer = -2;
        this.stunStep = -2;
        // A faint with no stamina left ends in die().
        if (this.stamina <= 0) die();
    }
}
