/*
 * The screens the session moves between, built once and shown through the registered
 * Navigation.
 */
package app;

public final class Screens {
    private static Screens instance;
    public Navigation navigation;
    public LoginForm loginForm;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Screens();
    }

    public static Screens getInstance() {
        return instance;
    }

    public final void register(Navigation navigation) {
        this.navigation = navigation;
    }

    public final void show(Screen screen) {
        this.navigation.show(screen);
    }
}
