/*
 * What an item is worth: the gold it sells for on the spot.
 */
package app2;

public final class Info {
    public int value;
}
