/*
 * Game's constructor builds the shared singletons and reads the screen size. start runs run on a
 * new thread, and each pass advances the list menu, the active dialog, the current screen and the
 * delayed message, then repaints. Key events fill three 14-slot arrays that screens read and clear.
 * Pointer events only record the last position, which the current screen reads every frame. The
 * static show* helpers fill a shared MessageBox and set activeDialog, which both the loop and paint
 * use.
 */
package app;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

/**
 * Main game canvas: runs the update/render loop and maps key and pointer input.
 */
public final class Game extends Canvas implements Runnable {

    public static boolean running;
    public static boolean pointerDown;
    public static boolean hasSoftKeys;

    public static int pointerX;
    public static int pointerY;
    public static int tick;

    /**
     * Slots 0-9 are digits, 10 is '*', 11 is '#', 12 the left soft key and 13 the right. The
     * directions share digit slots: 2 up, 4 left, 6 right, 8 down and 5 fire. A press sets
     * keyPressed and keyHeld, a release clears keyPressed and sets keyReleased, and keyHeld stays
     * set until clearHeld.
     */
    public static boolean[] keyHeld;
    public static boolean[] keyReleased;
    public static boolean[] keyPressed;
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;

    public static Game instance;
    public static WorldMap map;
    public static GameScene player;
    public static Lobby lobby;
    public static Screen currentScreen;
    public static Inventory inventory;
    public static Quest quest;
    public static GuideScreen guide;
    public static LoginScreen serverPicker;
    public static EffectManager listMenu;

    public static Dialog activeDialog;
    public static Random random;
    public static MessageBox messageBox;
    public static MessageBox delayedBox;
    public static int delayFrames;
	public static Image image;
    public static Resources resources;
    public static Screen mainScreen;

    // Shared state the Static registry resets under Game's id.
    public static Display display;
    public static Screen screen;
    public static Screen nextScreen;
    public static Fonts font;
    public static boolean loading;
    public static int state;
    public static int keyCode;
    public static int keyState;
    public static int frameCount;
    public static boolean touched;
    public static Image[] images;
    public static Hashtable sounds;
    public static String[] strings;
    public static GameMenu menu;
    public static Camera camera;
    public static Vector items;
    public static Vector messages;
    public static Image background;
    public static int mode;

    static {
        Static.regClass(29);
        cinitclone();
    }

    public static void cinitclone() {
        keyHeld = new boolean[14];
        keyReleased = new boolean[14];
        keyPressed = new boolean[14];
        random = new Random(System.currentTimeMillis());
        listMenu = new EffectManager();
        messageBox = new MessageBox();
        image = null;
        delayedBox = new MessageBox();
        delayFrames = 0;
        resources = new Resources();
    }

    public Game() {
        instance = this;
        this.setFullScreenMode(true);
        System.gc();
        // hasSoftKeys is true when game action FIRE reports key code -20. It turns on the
        // code-remapping tables in keyPressed and keyReleased.
        hasSoftKeys = this.getKeyCode(FIRE) == -20;
        // This must follow the assignment of instance, because updateScreenSize reads instance.
        updateScreenSize();
        map = new WorldMap();
        lobby = new Lobby();
        player = new GameScene();
        inventory = new Inventory();
        guide = new GuideScreen();
        quest = new Quest();
        serverPicker = new LoginScreen();
        mainScreen = new MainMenu();
    }

    public static void updateScreenSize() {
    	 screenWidth = instance.getWidth();
         screenHeight = instance.getHeight();
        // Integer halving: a 240x320 screen gives a centre of 120,160.
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
    }

    public final void start() {
        new Thread(this).start();
    }

    public final void run() {
        running = true;
        while (running) {
        	try{
            long t0 = System.currentTimeMillis();
            // tick goes back to 0 after passing 10000, which keeps it small for modulo animations
            // such as the Npc bob.
            if (++tick > 10000) {
                tick = 0;
            }

            if (listMenu.active) {
                listMenu.update();
                listMenu.cleanup();
            }
            if (activeDialog != null) {
                activeDialog.update();
            }

            if (currentScreen != null) {
                currentScreen.update();
                // The pointer position goes to the current screen every frame, whether or not
                // pointerDown is set.
                currentScreen.handlePointer(pointerX, pointerY);
            }

            // showDelayed(..., 3) shows delayedBox on the third frame. If another dialog is active
            // on that frame, the counter is already 0 and the box is not shown later.
            if (delayFrames > 0) {
                delayFrames--;
                if (delayFrames == 0 && activeDialog == null) {
                    activeDialog = delayedBox;
                }
            }

            repaint();
            // serviceRepaints waits until paint has run, so the measured frame time includes
            // drawing.
            serviceRepaints();

            long elapsed = System.currentTimeMillis() - t0;
            // The frame budget is 40 ms, about 25 frames per second. A 15 ms frame sleeps 25 ms,
            // and frames of 40 ms or more do not sleep.
            if (elapsed < 40) {
                try {
                    Thread.sleep(40 - elapsed);
                } catch (InterruptedException ignored) {
                }
            }
        	}catch(Exception e){
        	   e.printStackTrace();
        	}   
        }
    }

    /**
     * With hasSoftKeys, raw codes are first mapped to standard ones: -21/21 to -6, -22/22 to -7,
     * -20 to -5 and -23 to -8, while -6, -5 and -2 move to -2, -4 and -3. The switch tests the
     * original value, so each code is mapped only once, and a raw -6 ends as -2.
     */
    protected final void keyPressed(int key) {
        if (hasSoftKeys) {
            switch (key) {
                case -23:
                    key = -8;
                    break;
                case -22:
                case 22:
                    key = -7;
                    break;
                case -21:
                case 21:
                    key = -6;
                    break;
                case -20:
                    key = -5;
                    break;
                case -6:
                    key = -2;
                    break;
                case -5:
                    key = -4;
                    break;
                case -2:
                    key = -3;
                    break;
            }
        }

        if (key == '\n') {
            key = -5;
        }

        // The current screen sees the key first and can consume it. currentScreen must already be
        // set, since it is used here without a null check.
        if (currentScreen.handleKey(key)) {
            return;
        }

        switch (key) {
            case -21:
            case -6:
                keyPressed[12] = true;
                keyHeld[12] = true;
                return;
            case -22:
            case -7:
                keyPressed[13] = true;
                keyHeld[13] = true;
                return;
            case -5:
                keyPressed[5] = true;
                keyHeld[5] = true;
                return;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // A digit key picks its own slot by subtracting '0'. For example, '7' (55) gives
                // slot 7.
                keyPressed[key - '0'] = true;
                keyHeld[key - '0'] = true;
                return;
            case '*':
                keyPressed[10] = true;
                keyHeld[10] = true;
                return;
            case '#':
                keyPressed[11] = true;
                keyHeld[11] = true;
                return;
        }

        // Codes not matched above fall back to game actions: UP to 2, LEFT to 4, RIGHT to 6, DOWN
        // to 8 and FIRE to 5. Arrow keys and keypad digits therefore share slots.
        switch (getGameAction(key)) {
            case UP:
                keyPressed[2] = true;
                keyHeld[2] = true;
                return;
            case DOWN:
                keyPressed[8] = true;
                keyHeld[8] = true;
                return;
            case RIGHT:
                keyPressed[6] = true;
                keyHeld[6] = true;
                return;
            case LEFT:
                keyPressed[4] = true;
                keyHeld[4] = true;
                return;
            case FIRE:
                keyPressed[5] = true;
                keyHeld[5] = true;
                return;
        }
    }

    /**
     * The release side uses the same remapping and slots as keyPressed. It does not ask the current
     * screen, does not translate '\n', and leaves keyHeld unchanged.
     */
    protected final void keyReleased(int key) {
        if (hasSoftKeys) {
            switch (key) {
                case -23:
                    key = -8;
                    break;
                case -22:
                case 22:
                    key = -7;
                    break;
                case -21:
                case 21:
                    key = -6;
                    break;
                case -20:
                    key = -5;
                    break;
                case -6:
                    key = -2;
                    break;
                case -5:
                    key = -4;
                    break;
                case -2:
                    key = -3;
                    break;
            }
        }

        switch (key) {
            case -21:
            case -6:
                keyPressed[12] = false;
                keyReleased[12] = true;
                break;
            case -22:
            case -7:
                keyPressed[13] = false;
                keyReleased[13] = true;
                break;
            case -5:
                keyPressed[5] = false;
                keyReleased[5] = true;
                break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                keyPressed[key - '0'] = false;
                keyReleased[key - '0'] = true;
                break;
            case '*':
                keyPressed[10] = false;
                keyReleased[10] = true;
                break;
            case '#':
                keyPressed[11] = false;
                keyReleased[11] = true;
                break;
            default:
                switch (getGameAction(key)) {
                    case UP:
                        keyPressed[2] = false;
                        keyReleased[2] = true;
                        break;
                    case DOWN:
                        keyPressed[8] = false;
                        keyReleased[8] = true;
                        break;
                    case RIGHT:
                        keyPressed[6] = false;
                        keyReleased[6] = true;
                        break;
                    case LEFT:
                        keyPressed[4] = false;
                        keyReleased[4] = true;
                        break;
                    case FIRE:
                        keyPressed[5] = false;
                        keyReleased[5] = true;
                        break;
                }
                break;
        }
    }

    /**
     * Dragging moves the recorded position only and leaves pointerDown as it was.
     */
    protected final void pointerDragged(int x, int y) {
        Game.pointerX = x;
        Game.pointerY = y;
    }

    protected final void pointerPressed(int x, int y) {
        pointerDown = true;
        pointerX = x;
        pointerY = y;
    }

    protected final void pointerReleased(int x, int y) {
        pointerDown = false;
        pointerX = x;
        pointerY = y;
    }

    public static void clearPressed() {
        for (int i = 0; i < 14; i++) {
            keyPressed[i] = false;
        }
    }

    /**
     * GameMenu calls this every frame, so keyHeld acts as a one-frame press flag.
     */
    public static void clearHeld() {
        for (int i = 0; i < 14; i++) {
            keyHeld[i] = false;
        }
    }

    /**
     * Draw order puts the current screen at the bottom, then the dialog, then the list menu on top.
     */
    protected final void paint(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        if (activeDialog != null) {
            activeDialog.draw(g);
        }
        if (listMenu.active) {
            listMenu.draw(g);
        }
    }

    public static int abs(int x) {
        // Integer.MIN_VALUE comes back negative, because its negation overflows.
        return x > 0 ? x : -x;
    }

    /**
     * Launches the projectile of a skill from (x, y) at target. Kind 4 is a thrown blade that flies
     * straight as an Arrow; the other kinds are Fireballs that home in. A volley gives each shot
     * its own starting heading in angle; -1 keeps the one the attacker faces.
     */
    public final void launchEffect(int kind, BattleUnit src, BattleUnit target, int x, int y, int power, byte effect) {
        launchEffect(kind, src, target, x, y, power, effect, (short) -1);
    }

    public final void launchEffect(int kind, BattleUnit src, BattleUnit target, int x, int y, int power, byte effect, short angle) {
        if (target == null) {
            return;
        }
        Widget w = kind == 4 ? (Widget) new Arrow(Fireball.frameTable[kind]) : new Fireball();
        w.launch(kind, x, y, power, effect, src, target);
        if (angle >= 0) {
            w.setState(angle);
        }
        player.projectiles.addElement(w);
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    /**
     * Every show* helper except the delayed ones reuses messageBox, so a new call replaces any
     * message already on screen.
     */
    public static void showMessage(String text, boolean dismissable) {
        messageBox.setup(text, null, new SoftKey("OK", new MessageOkAction()), null);
        messageBox.dismissable = dismissable;
        activeDialog = messageBox;
    }

    public static void showConfirm(String text, Action onYes) {
        // Both the "Có" key and the blank-labelled key run onYes, and "Không" runs
        // ConfirmNoAction. showChoice differs only in taking the No action as a parameter.
        messageBox.setup(text, new SoftKey("Có", onYes), new SoftKey("", onYes), new SoftKey("Không", new ConfirmNoAction()));
        messageBox.dismissable = false;
        activeDialog = messageBox;
    }

    public static void showChoice(String text, Action onYes, Action onNo) {
        messageBox.setup(text, new SoftKey("Có", onYes), new SoftKey("", onYes), new SoftKey("Không", onNo));
        messageBox.dismissable = false;
        activeDialog = messageBox;
    }

    public static void showCancelable(String text, boolean dismissable) {
        messageBox.setup(text, null, new SoftKey("Cancel", new CancelAction(null)), null);
        // dismissable is set to true whatever the argument is.
        messageBox.dismissable = true;
        activeDialog = messageBox;
    }

    public static void showInfo(String text, boolean dismissable) {
        // The box has no soft keys, and it is dismissable whatever the argument is.
        messageBox.setup(text, null, null, null);
        messageBox.dismissable = true;
        activeDialog = messageBox;
    }

    public static void showDelayed(String text, boolean dismissable, int frames) {
        // This does not set activeDialog. run shows delayedBox once frames counts down to 0, and a
        // frames value of 0 or less never shows it.
        delayedBox.setup(text, null, new SoftKey("OK", new DelayedOkAction()), null);
        delayFrames = frames;
        delayedBox.dismissable = false;
    }

    public static void showDelayedAction(String text, Action closeAction) {
        delayedBox.setup(text, null, new SoftKey("OK", closeAction), null);
        delayedBox.dismissable = false;
        // Unlike showDelayed, this shows delayedBox at once and leaves delayFrames as it is.
        activeDialog = delayedBox;
    }
}
