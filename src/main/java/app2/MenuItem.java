/*
 * A soft-key command: its label and the listener it runs.
 */
package app2;

public final class MenuItem {
    public final String label;
    public final MenuListener listener;

    public MenuItem(String label, MenuListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
