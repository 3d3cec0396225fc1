/*
 * Uses the Resources.items entry at itemId on the view's current focus target through
 * Inventory.useItem.
 */
package app2;

public final class UseItemCommand implements Action {

    private GameView owner;
    private final int itemId;

    UseItemCommand(GameView owner, int itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    public final void execute() {
        Inventory.useItem(owner.focusTarget, Resources.items[this.itemId]);
    }
}
