/*
 * Abstract base for actors, with an active flag. Subclasses supply per-tick logic, level setting,
 * drawing and attacks.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public abstract class Actor {

    public boolean active;
    public CombatUnit target;
    public int x;
    public int y;
    // 0 down, 1 up, 2 left, 3 right.
    public int direction;
    public int damage;

    public abstract void tick();

    public abstract void setLevel(int level);

    public abstract void render(Graphics g);

    public abstract void attack(int x, int y, int value, int dir, byte effect, CombatUnit attacker,
                                CombatUnit target);
}
