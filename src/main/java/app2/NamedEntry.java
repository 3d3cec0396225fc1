/*
 * Id, name and value triple; id defaults to -1 and name to an empty string.
 */
package app2;

public final class NamedEntry {

    public int id = -1;
    public String name = "";
    public int value;

    public NamedEntry(int _id, String _name, int _value) {
        id = _id;
        name = _name;
        value = _value;
    }
}
