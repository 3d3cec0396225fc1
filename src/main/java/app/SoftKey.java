/*
 * A labelled choice: the text shown on a soft key or a list row, and the action it runs.
 */
package app;

public final class SoftKey {
    public String label;
    public Action action;

    public SoftKey(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
