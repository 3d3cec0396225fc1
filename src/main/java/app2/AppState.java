/*
 * Where MIDlet B stands: "menu" until the player enters the world, then "game". screenManager is
 * the connection the session uses.
 */
package app2;

public final class AppState {
    private static AppState instance;
    public static String state;
    public ScreenManager screenManager;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new AppState();
        state = "menu";
    }

    public static AppState getInstance() {
        return instance;
    }
}
