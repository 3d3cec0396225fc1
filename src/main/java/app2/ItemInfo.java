/*
 * An item the server lists: its name, the id the server knows it by, and its info.
 */
package app2;

public final class ItemInfo {
    public short id;
    public String name = "";
    public Info info = new Info();
}
