/*
 * ItemData is a plain item record of id, type, name, description, level and price, with empty text
 * and zeros as defaults.
 */
package app;

public final class ItemData {

    public short id;
    public byte type;
    public String name = "";
    public String description = "";
    public byte level = 0;
    public int price = 0;
}
