package app;

import app.game.GameMidlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MIDlet A in a headless MicroEmulator, as a user's phone would, and presses its keys.
 */
final class Emu {
    static final int UP = -1;
    static final int DOWN = -2;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    interface Condition {
        boolean holds();
    }

    static void start() {
        if (GameMidlet.instance == null) {
            Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "app.game.GameMidlet" });
        }
        waitFor(new Condition() {
            public boolean holds() {
                return Game.hud != null && Game.running;
            }
        });
    }

    static void press(int key) {
        Game.instance.keyPressed(key);
        sleep(60);
        Game.instance.keyReleased(key);
        sleep(140);
    }

    static void waitFor(Condition c) {
        long end = System.currentTimeMillis() + 5000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    static boolean midletEnded() {
        return MIDletBridge.getCurrentMIDlet() != GameMidlet.instance;
    }

    static String dialogText() {
        if (!(Game.activeDialog instanceof MessageBox)) {
            return null;
        }
        StringBuffer b = new StringBuffer();
        String[] lines = ((MessageBox) Game.activeDialog).lines;
        for (int i = 0; i < lines.length; i++) {
            b.append(i > 0 ? " " : "").append(lines[i]);
        }
        return b.toString();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
