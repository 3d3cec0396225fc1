/*
 * Base of everything that stands on the map: NPCs, fighting units and flying sprites. It keeps
 * the pixel position, the drawing height and layer, the server id and the poison state that
 * BattleUnit ticks. actorType tells the kinds apart: 0 Combatant, 1 Unit, 3 and 4 MovingSprite.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Actor {
    public int x;
    public int y;
    public int height;
    public int layer;
    public int actorType;
    public boolean removed;
    public short id;
    public String name = "";

    public boolean hitPending;
    public int poisonInterval;
    public long lastPoisonTime;
    public int poisonDamage;

    /**
     * Drops a pending hit and any poison.
     */
    public void reset() {
        this.hitPending = false;
        this.poisonInterval = 0;
        this.poisonDamage = 0;
    }

    // The actor leaves the map; the scene drops removed actors on its next update.
    public void die() {
        this.removed = true;
    }

    public String getName() {
        return this.name;
    }

    public abstract void draw(Graphics g);

    public abstract void update();
}
