/*
 * An attack skill. update drives a Combatant's cast animation and launches the projectile at its
 * step; apply launches it for a Unit at the step its own animation picks.
 */
package app;

public abstract class Skill {
    public final String name;
    public final int id;

    public Skill(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public abstract void apply(Unit unit);

    public abstract void update(Combatant combatant);
}
