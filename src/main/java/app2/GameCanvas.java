/*
 * MIDlet B's canvas. setup starts the loop: each frame the dialog, if any, takes the keys, else
 * the current screen does; then the session handles what the server sent and the canvas is
 * painted. Key presses go to the current screen first, then into Game's key slots. The statics
 * hold the screens of the MIDlet; currentScreen is the one shown.
 */
package app2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable {
    public static Controller controller;
    public static Context context;
    public static GameView scene;

    public static GameCanvas instance;
    public static boolean running;
    public static Thread thread;
    public static TextRenderer font;
    public static Image offscreen;
    public static boolean paused;
    /**
     * Set once in the constructor; Game.refreshScreen updates Game.width and Game.height but not
     * these, and pointerPressed reads these.
     */
    public static int width;
    public static int height;
    public static int keyCode;
    public static int keyState;
    public static int frameCount;
    public static int pointerX;
    public static int pointerY;
    public static boolean touchEnabled;
    public static Screen loginScreen;
    public static MenuScreen menuScreen;
    public static Screen loadingScreen;
    public static Screen chatScreen;
    public static Screen inventoryScreen;
    public static Screen mapScreen;
    public static Screen settingsScreen;
    public static Screen shopScreen;
    public static Screen questScreen;
    public static Screen friendScreen;
    public static Screen partyScreen;
    public static Screen currentScreen;
    public static Screen previousScreen;
    public static int screenState;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        controller = new Controller();
        context = new Context();
        running = false;
    }

    public GameCanvas() {
        instance = this;
        // Full-screen mode is set before the size is read so the stored width and height describe
        // the full-screen canvas.
        this.setFullScreenMode(true);
        width = this.getWidth();
        height = this.getHeight();
        Game.width = width;
        Game.height = height;
        touchEnabled = this.hasPointerEvents();
    }

    public void setup() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                Game.frame++;
                frameCount++;
                // A shown dialog takes the frame instead of the screen, so the world does not move
                // while a question is open; the session below still runs every frame.
                if (Game.dialog != null) {
                    Game.dialog.update();
                } else if (currentScreen != null) {
                    currentScreen.update();
                }
                Session.getInstance().onTick();
                this.repaint();
                // serviceRepaints waits until paint has run, so the time measured for the frame
                // includes drawing.
                this.serviceRepaints();
            } catch (Exception e) {
                // A failing frame is only printed; the loop goes on with the next one.
                e.printStackTrace();
            }
            // Each frame is budgeted 40 ms, at most 25 frames a second: a frame that took 15 ms
            // sleeps 25 ms, one that took 50 ms does not sleep.
            long left = 40 - (System.currentTimeMillis() - start);
            if (left > 0) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    protected void paint(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        // The dialog is painted after the screen so it lies over it.
        if (Game.dialog != null) {
            Game.dialog.paint(g);
        }
    }

    /**
     * Maps a key code to a Game key slot, or -1. Digits are checked first, then the '*', '#',
     * soft-key (-6, -7) and select (-5, newline) codes, and only then the game actions, so an
     * arrow up and the digit 2 both give slot 2.
     */
    private int slot(int code) {
        if (code >= '0' && code <= '9') {
            return code - '0';
        }
        switch (code) {
        case '*':
            return 10;
        case '#':
            return 11;
        case -6:
            return 12;
        case -7:
            return 13;
        case -5:
        case '\n':
            return 5;
        }
        switch (this.getGameAction(code)) {
        case UP:
            return 2;
        case DOWN:
            return 8;
        case LEFT:
            return 4;
        case RIGHT:
            return 6;
        case FIRE:
            return 5;
        }
        return -1;
    }

    protected void keyPressed(int code) {
        keyCode = code;
        // The screen sees the key first only when no dialog is shown; if it returns true the key
        // never reaches the slots. With a dialog up every key goes to the slots, where
        // DialogBox.update reads it.
        if (currentScreen != null && Game.dialog == null && currentScreen.handleKey(code)) {
            return;
        }
        int s = this.slot(code);
        if (s >= 0) {
            Game.keys[s] = true;
            Game.pressed[s] = true;
        }
    }

    protected void keyReleased(int code) {
        int s = this.slot(code);
        if (s >= 0) {
            // Only the held state is cleared: a press and release inside one frame leaves pressed
            // set, so the next update still sees the tap.
            Game.keys[s] = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        // A tap on the bottom line works as the soft key on that side.
        if (y > height - 20) {
            // The bottom 20 pixels count as soft keys: on a 240-pixel-wide canvas a tap at x 100
            // sets slot 12, at x 150 slot 13.
            Game.pressed[x < width / 2 ? 12 : 13] = true;
        }
    }
}
