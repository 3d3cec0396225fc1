package app2;

public final class UseItemAltCommand implements Action {

    private GameView owner;
    private final int itemId;

    UseItemAltCommand(GameView owner, int itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    public final void execute() {
        Inventory.useItem(owner.focusTarget, Resources.items[this.itemId]);
    }
}
