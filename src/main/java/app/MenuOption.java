/*
 * MenuOption holds a menu entry's label, slot index and selected flag, and the constructor sets
 * its state to 2.
 */
package app;

public final class MenuOption {

    public boolean selected = false;
    public String label = "";
    int slot;
    int state;

    public MenuOption(GameScene scene, String text, int slotIdx, int initState) {
        this.label = text;
        this.slot = slotIdx;
        this.state = 2;
    }
}
