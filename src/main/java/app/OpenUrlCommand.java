/*
 * Asks the platform to open the stored URL, waits 500 ms, then always exits the MIDlet. Errors
 * from the request are ignored, so the exit still happens.
 */
package app;

import app.game.GameMidlet;

public final class OpenUrlCommand implements Exitable {
    private final String url;

    OpenUrlCommand(MainMenu menu, String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            GameMidlet.instance.platformRequest(this.url);
            Thread.sleep(500L);
        } catch (Exception ex) {
        }
        GameMidlet.instance.notifyDestroyed();
    }
}
