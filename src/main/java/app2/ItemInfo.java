/*
 * An item the server lists: its name, the durability the server knows it by, and its info.
 */
package app2;

public final class ItemInfo {
    public short durability;
    public String name = "";
    public Info info = new Info();
}
