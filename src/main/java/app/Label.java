/*
 * Holds a text string together with an integer count, with no logic.
 */
package app;

public final class Label {
    public int count;
    public String text;
}
