/*
 * Where MIDlet B's screens are shown: show makes a screen the canvas' current one and keeps the
 * one before it.
 */
package app2;

public final class Context {
    public final void show(Screen screen) {
        GameCanvas.previousScreen = GameCanvas.currentScreen;
        GameCanvas.currentScreen = screen;
        Game.clearPressed();
    }
}
