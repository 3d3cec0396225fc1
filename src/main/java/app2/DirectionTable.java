/*
 * Holds four public integer arrays; the class has no logic of its own.
 */
package app2;

public final class DirectionTable {

    public int[] directionSetA;
    public int[] directionSetB;
    public int[] directionSetC;
    public int[] directionSetD;
}
