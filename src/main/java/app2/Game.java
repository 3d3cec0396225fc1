/*
 * Shared state of MIDlet B: the screen size, the key slots, the frame counter, the dialog shown
 * over the screen and the world the player is in. keys[i] stays true while key slot i is held;
 * pressed[i] is set by a press and cleared by the screen that takes it. Slots 0-9 are the digits
 * (2, 4, 6, 8 and 5 also take the arrows and Fire), 10 '*', 11 '#', 12 and 13 the soft keys.
 */
package app2;

public final class Game {
    public static DialogBox dialog;
    public static SkillSlot selectedSkill;
    public static int width;
    public static int height;
    public static boolean[] keys;
    public static boolean[] pressed;
    public static int frame;
    public static GameView world;
    public static GameView view;
    public static ScreenManager network;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        keys = new boolean[14];
        pressed = new boolean[14];
        dialog = null;
    }

    public static void clearPressed() {
        for (int i = 0; i < pressed.length; i++) {
            pressed[i] = false;
        }
    }

    public static void showMessage(String text, boolean dismissable) {
        dialog = new DialogBox(text, null, null);
        dialog.dismissable = dismissable;
    }

    // A question with "Có" and "Không"; each choice is a Callback or an Action.
    public static void showChoice(String text, Object yes, Object no) {
        dialog = new DialogBox(text, yes, no);
    }

    public static void perform(Object choice) {
        if (choice instanceof Callback) {
            ((Callback) choice).run();
        } else if (choice instanceof Action) {
            ((Action) choice).execute();
        }
    }

    // Takes the canvas size again and lays the current screen out for it.
    public static void refreshScreen() {
        width = GameCanvas.instance.getWidth();
        height = GameCanvas.instance.getHeight();
        GameCanvas.instance.repaint();
    }
}
