/*
 * A stack of one item kind in the bag: the kind (its index in the item tables) and the amount
 * the stack sells for.
 */
package app2;

public final class ItemStack {
    public int kind;
    public int amount;
}
