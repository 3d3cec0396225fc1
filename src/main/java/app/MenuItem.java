/*
 * Holds an id, label and value; the constructor always replaces the field defaults of -1 and "".
 */
package app;

public final class MenuItem {
    public int id = -1;
    public String label = "";
    public int value;

    public MenuItem(int id, String label, int value) {
        this.id = id;
        this.label = label;
        this.value = value;
    }
}
