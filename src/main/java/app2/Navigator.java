/*
 * Moves between MIDlet B's screens and runs the main menu's choices. show keeps the screen it
 * leaves on stack; back returns to it; home empties stack and shows the main screen.
 */
package app2;

import app.game2.GameMidlet;

import java.util.Vector;

/**
 * Switches screens through the context given by setContext and runs the main menu's entries. show
 * pushes the screen being left, back pops the latest one, and home clears the stack and shows the
 * main menu screen. setContext must come first, since each of these calls the context. choose maps
 * entries 0 to 4 to enter, register, home page, refresh and help, and any other entry runs
 * RecordStorage on the main screen.
 */
public final class Navigator {
    private static final String SMS_ADDRESS = "sms://8077";
    private static final String SMS_TEXT = "DK";
    private static final String HOME_URL = "http://localhost/";
    private static Navigator instance;
    public static Vector stack;
    private Context context;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Navigator();
        stack = new Vector();
    }

    public static Navigator getInstance() {
        return instance;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void show(Screen screen) {
        // Only a different, non-null current screen is pushed, so showing the same screen again
        // adds no duplicate.
        if (GameCanvas.currentScreen != null && GameCanvas.currentScreen != screen) {
            stack.addElement(GameCanvas.currentScreen);
        }
        this.context.show(screen);
    }

    public final void back() {
        // With an empty stack, back behaves like home.
        if (stack.size() == 0) {
            this.home();
            return;
        }
        Screen previous = (Screen) stack.lastElement();
        stack.removeElementAt(stack.size() - 1);
        // Calls the context directly rather than show, so the screen being left is not pushed and
        // the stack shrinks by one.
        this.context.show(previous);
    }

    public final void home() {
        stack.removeAllElements();
        this.context.show(GameCanvas.menuScreen);
    }

    // The main menu's choices, by entry.
    public final void choose(int entry) {
        switch (entry) {
        case 0:
            Session.getInstance().enter();
            break;
        case 1:
            Game.showMessage("Đang gửi tin nhắn đăng ký..", true);
            // The SMS outcome runs one of the two actions, and each of them receives this
            // navigator.
            GameMidlet.sendSms(SMS_TEXT, SMS_ADDRESS, new RegisterSuccessAction(this), new RegisterFailAction(this));
            break;
        case 2:
            // The page opens only if the user accepts, and declining runs nothing.
            Game.showChoice("Mở trang chủ của trò chơi? Trò chơi sẽ thoát.", new OpenUrlAction(this, HOME_URL), null);
            break;
        case 3:
            new RefreshAction(this).run();
            break;
        case 4:
            this.show(new HelpScreen());
            break;
        default:
            new RecordStorage(GameCanvas.menuScreen).run();
        }
    }
}
