/*
 * An entry of a list the server sent: its id and label.
 */
package app2;

public final class ListEntry {
    public short id;
    public String label = "";
}
