/*
 * A spell a Character casts: update plays the cast and launches its effect at the right frame.
 */
package app2;

public abstract class SpellBase {
    public final String name;
    public final int id;

    public SpellBase(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public abstract void update(Character c);
}
