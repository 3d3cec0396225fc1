/*
 * The name of an item kind, as things lying on the map show it.
 */
package app2;

public final class ItemData {
    public String name = "";
}
