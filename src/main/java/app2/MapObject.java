/*
 * A thing standing on one map cell, kept with the three values the map file gives it.
 */
package app2;

public final class MapObject {
    public final int kind;
    public final int value1;
    public final int value2;

    public MapObject(int kind, int value1, int value2) {
        this.kind = kind;
        this.value1 = value1;
        this.value2 = value2;
    }
}
