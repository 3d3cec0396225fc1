/*
 * An actor that lives on the map: its server id and the poison state CombatUnit ticks. die
 * takes it off the map.
 */
package app2;

public abstract class Entity extends Actor {
    public short id;
    public String name = "";
    public boolean hitPending;
    public int poisonInterval;
    public long lastPoisonTick;
    public int poisonDamage;

    public void die() {
        this.active = false;
    }
}
