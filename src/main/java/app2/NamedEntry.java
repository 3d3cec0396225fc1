/*
 * Id, name and value triple; id defaults to -1 and name to an empty string.
 */
package app2;

public final class NamedEntry {

    public int id = -1;
    public String name = "";
    public int value;

    public NamedEntry(int id, String name, int value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
