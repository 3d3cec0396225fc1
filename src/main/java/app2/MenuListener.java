/*
 * The listener of a screen's closing command: it closes that screen.
 */
package app2;

public final class MenuListener implements Action {
    private final Screen screen;

    public MenuListener(Screen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.close();
    }
}
