/*
 * Pairs a text label with an integer count and has no behaviour.
 */
package app2;

public final class TextEntry {

    public String label;
    public int count;
}
