/*
 * A stack of one item kind in the bag: the kind (its index in the item tables) and the price
 * the stack sells for.
 */
package app2;

public final class ItemStack {
    public int kind;
    public int price;
}
