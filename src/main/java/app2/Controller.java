/*
 * Builds MIDlet B's screens once the loaders have run and shows the main screen.
 */
package app2;

public final class Controller {
    public final void init() {
        GameCanvas.menuScreen = new MenuScreen();
        GameCanvas.scene = new GameView();
        Game.world = GameCanvas.scene;
        Game.view = GameCanvas.scene;
        Game.network = ScreenManager.getInstance();
        GameCanvas.context.show(GameCanvas.menuScreen);
    }
}
