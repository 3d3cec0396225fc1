package app;

import app.game.GameMidlet;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Vector;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MIDlet A in a headless MicroEmulator, as a user's phone would, and presses its keys.
 */
public final class Emu {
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
                return Game.currentScreen != null && Game.running;
            }
        });
    }

    /** Lines the server stand-in printed, "recv ..." and "send ...". */
    public static final Vector log = new Vector();

    /**
     * Starts the server stand-in on a free loopback port and points GameMidlet at it, as the
     * server picker does.
     */
    public static int startServer() throws Exception {
        ServerSocket probe = new ServerSocket(0);
        final int port = probe.getLocalPort();
        probe.close();
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            StringBuffer line = new StringBuffer();

            public void write(int b) {
                console.write(b);
                if (b == '\n') {
                    log.addElement(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) b);
                }
            }
        }, true));
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    server.GameServer.main(new String[] { String.valueOf(port) });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        waitFor(new Condition() {
            public boolean holds() {
                return logged("listening 127.0.0.1:" + port);
            }
        });
        GameMidlet.serverHost = "127.0.0.1";
        GameMidlet.serverPort = port;
        // The picker already lists this server, so the world does not offer its list again.
        LoginScreen.serverIps = new String[] { "127.0.0.1", "127.0.0.1", "127.0.0.1", "127.0.0.1", "127.0.0.1" };
        LoginScreen.serverPorts = new short[] { (short) port, (short) port, (short) port, (short) port, (short) port };
        return port;
    }

    public static boolean received(String frame) {
        return logged("recv " + frame);
    }

    /** Another thread's output may run into the start of a line, so lines are matched by their end. */
    public static boolean logged(String line) {
        for (int i = 0; i < log.size(); i++) {
            if (((String) log.elementAt(i)).endsWith(line)) {
                return true;
            }
        }
        return false;
    }

    static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            Game.instance.keyPressed(text.charAt(i));
        }
    }

    /** Logs in from the main screen and waits for the server's list. */
    static void login(String user, String password) {
        Navigation.getInstance().home();
        ((MainMenu) Game.mainScreen).selected = 0;
        Screens.getInstance().loginForm = null;
        press(FIRE);
        type(user);
        press(DOWN);
        type(password);
        press(LEFT_SOFT);
    }

    static void enterWorld(String user) {
        login(user, "pw");
        waitFor(new Condition() {
            public boolean holds() {
                return Game.currentScreen instanceof ServerList;
            }
        });
        press(FIRE);
        waitFor(new Condition() {
            public boolean holds() {
                return Game.currentScreen == Game.player && log.toString().indexOf("send 90 ") >= 0;
            }
        });
        // The server list comes last at entry; a key pressed before it is read could meet older state.
        sleep(100);
        frames(3);
    }

    /** Stands the character next to the NPC of this kind, targets it and takes an entry of its menu. */
    static Npc npcChoice(int kind, int entry) {
        Npc npc = null;
        for (int i = 0; i < Game.player.actors.size(); i++) {
            Object a = Game.player.actors.elementAt(i);
            if (a instanceof Npc && ((Npc) a).kind == kind) {
                npc = (Npc) a;
            }
        }
        Game.player.character.x = npc.x;
        Game.player.character.y = npc.y + 10;
        Game.player.target = npc;
        press(FIRE);
        for (int i = 0; i < entry; i++) {
            press(DOWN);
        }
        press(FIRE);
        return npc;
    }

    /** The text of the bubble over this actor, or null. */
    static String bubbleOver(Actor owner) throws Exception {
        for (int i = MessageBubble.bubbles.size() - 1; i >= 0; i--) {
            Object b = MessageBubble.bubbles.elementAt(i);
            if (get(b, "owner") == owner) {
                String[] lines = (String[]) get(b, "lines");
                StringBuffer text = new StringBuffer();
                for (int j = 0; j < lines.length; j++) {
                    text.append(j > 0 ? " " : "").append(lines[j]);
                }
                return text.toString();
            }
        }
        return null;
    }

    static void waitForDialog(final String text) {
        waitFor(new Condition() {
            public boolean holds() {
                String shown = dialogText();
                return shown != null && shown.startsWith(text);
            }
        });
    }

    static void waitForFrame(final String frame) {
        waitFor(new Condition() {
            public boolean holds() {
                return received(frame);
            }
        });
    }

    static void press(int key) {
        // A key that comes while a frame reads and then clears the keys is lost, so it comes just
        // after a frame has started, once that frame is done.
        frames(1);
        sleep(15);
        Game.instance.keyPressed(key);
        frames(2);
        Game.instance.keyReleased(key);
        frames(1);
    }

    static void waitFor(Condition c) {
        long end = System.currentTimeMillis() + 10000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; dialog: " + dialogText() + ", screen: " + Game.currentScreen);
            }
            sleep(20);
        }
        // Lets the frame that made it true finish, so the next key is not taken by that frame.
        sleep(50);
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

    /** Waits until the game loop has started n more frames, so the frames before have run. */
    static void frames(int n) {
        int end = Game.tick + n;
        // Gives up after 3 s: the loop stops with the MIDlet.
        long limit = System.currentTimeMillis() + 3000;
        while (Game.tick < end && Game.tick >= end - 100 && System.currentTimeMillis() < limit) {
            sleep(5);
        }
    }

    static void hold(int key, long ms) {
        Game.instance.keyPressed(key);
        sleep(ms);
        Game.instance.keyReleased(key);
        sleep(100);
    }

    static Object get(Object owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void set(Object owner, String field, Object value) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
