/*
 * An actor that lives on the map: its server id and the poison state CombatUnit ticks. die
 * takes it off the map.
 */
package app2;

public abstract class Entity extends Actor {
    public short id;
    public String name = "";
    public boolean poisoned;
    public int poisonDamage;
    public long lastPoisonTick;
    public int poisonRate;

    public void die() {
        this.active = false;
    }
}
