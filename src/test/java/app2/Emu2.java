package app2;

import app.game2.GameMidlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MIDlet B in a headless MicroEmulator and presses its keys.
 */
final class Emu2 {
    /**
     * Key codes passed to keyPressed and keyReleased; digit keys are passed as their characters.
     */
    static final int UP = -1;
    static final int DOWN = -2;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    interface Condition {
        boolean holds();
    }

    static void start() {
        // The MIDlet is started only once per JVM; later calls reuse it and only wait for a screen
        // and a few frames.
        if (GameMidlet.instance == null) {
            Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "app.game2.GameMidlet" });
        }
        waitFor(new Condition() {
            public boolean holds() {
                return GameCanvas.currentScreen != null && Game.frame > 2;
            }
        });
    }

    static void waitFor(Condition c) {
        // Polls every 20 ms for up to 10 s, then fails with the dialog and screen in the message,
        // to help diagnose a stuck test.
        long end = System.currentTimeMillis() + 10000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; dialog: " + dialogText() + ", screen: " + GameCanvas.currentScreen);
            }
            sleep(20);
        }
        // A short extra pause after the condition holds lets the frame that made it true finish.
        sleep(50);
    }

    static void frames(int n) {
        int end = Game.frame + n;
        // Gives up after 3 s: the loop stops with the MIDlet.
        long limit = System.currentTimeMillis() + 3000;
        // Waits until n more frames have passed, but stops if the counter falls more than 100
        // below the goal or after 3 s. Example: n = 2 at frame 500 waits while 402 <= frame < 502.
        while (Game.frame < end && Game.frame >= end - 100 && System.currentTimeMillis() < limit) {
            sleep(5);
        }
    }

    static void press(int key) {
        GameCanvas.instance.keyPressed(key);
        // Two frames with the key down let the loop see the press before the release.
        frames(2);
        GameCanvas.instance.keyReleased(key);
        frames(1);
    }

    static void hold(int key, long ms) {
        GameCanvas.instance.keyPressed(key);
        sleep(ms);
        GameCanvas.instance.keyReleased(key);
        frames(2);
    }

    /** Starts the server stand-in on a free port and points MIDlet B at it. */
    static int startServer() throws Exception {
        int port = app.Emu.startServer();
        GameMidlet.serverHost = "127.0.0.1";
        GameMidlet.serverPort = port;
        return port;
    }

    /** Enters the world from the main screen. */
    static void enterGame() {
        Navigator.getInstance().home();
        GameCanvas.menuScreen.selected = 0;
        press(FIRE);
        waitInWorld();
    }

    /** Waits until the world shows with no dialog, as after entering or reconnecting. */
    static void waitInWorld() {
        waitFor(new Condition() {
            public boolean holds() {
                return GameCanvas.currentScreen == Game.view && Game.dialog == null;
            }
        });
    }

    /** Opens the game menu and takes the entry with this label. */
    static void menu(String label) throws Exception {
        press(LEFT_SOFT);
        choose(label);
    }

    /** Takes the first entry of the open menu whose label starts with this text. */
    static void choose(String label) throws Exception {
        // Choosing only works on an open Menu dialog; anything else fails with the current dialog
        // text.
        if (!(Game.dialog instanceof Menu)) {
            throw new AssertionError("no menu; dialog: " + dialogText());
        }
        java.lang.reflect.Field f = Menu.class.getDeclaredField("labels");
        f.setAccessible(true);
        java.util.Vector labels = (java.util.Vector) f.get(Game.dialog);
        int i = 0;
        // If no label matches, elementAt runs past the end and throws, failing the test.
        while (!((String) labels.elementAt(i)).startsWith(label)) {
            i++;
        }
        ((Menu) Game.dialog).selected = i;
        press(FIRE);
    }

    static void waitForFrame(final String frame) {
        waitFor(new Condition() {
            public boolean holds() {
                return app.Emu.received(frame);
            }
        });
    }

    static String dialogText() {
        if (Game.dialog == null) {
            return null;
        }
        StringBuffer b = new StringBuffer();
        // Lines are joined with single spaces, so a prefix given to waitForDialog can span a line
        // break.
        for (int i = 0; i < Game.dialog.lines.length; i++) {
            b.append(i > 0 ? " " : "").append(Game.dialog.lines[i]);
        }
        return b.toString();
    }

    static void waitForDialog(final String text) {
        waitFor(new Condition() {
            public boolean holds() {
                String shown = dialogText();
                return shown != null && shown.startsWith(text);
            }
        });
    }

    static boolean midletEnded() {
        // The MIDlet counts as ended once the bridge no longer reports this instance as current.
        return MIDletBridge.getCurrentMIDlet() != GameMidlet.instance;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
