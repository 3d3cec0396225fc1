/*
 * Callback that asks the platform to open a URL, waits 500 ms and then exits the MIDlet. It exits
 * even when the request throws.
 */
package app2;

import app.game2.GameMidlet;

public final class OpenUrlAction implements Callback {

    private final String url;

    OpenUrlAction(Navigator navigator, String url) {
        this.url = url;
    }

    public final void run() {
        try {
            GameMidlet.instance.platformRequest(url);
            Thread.sleep(500L);
        } catch (Exception e) {
        }
        GameMidlet.instance.notifyDestroyed();
    }
}
