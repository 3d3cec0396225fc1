package app.game2;

import app2.AppState;
import app2.Bootstrap;
import app2.Callback;
import app2.GameCanvas;
import app2.Navigator;
import app2.ScreenManager;
import app2.Static;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public static String serverHost;

	public static int serverPort;

	public static GameCanvas canvas;

	public static GameMidlet instance;
	public static String version;

	static {
		Static.regClass(26);
		// Fields are assigned here rather than at their declarations, so calling cinitclone again
		// resets them to these defaults.
		cinitclone();
	}

	public static void cinitclone() {
		serverHost = "localhost";
		serverPort = 19129;
		version = "1.110";
	}

	/**
	 * Returns once the runnable is handed to a Thread; the callbacks are invoked from
	 * SmsSender.run, not from this method.
	 */
	public static void sendSms(String text, String address, Callback onSent, Callback onError) {
		new Thread(new SmsSender(address, text, onSent, onError)).start();
	}

	/**
	 * Every Bootstrap load runs before the canvas is built, and the canvas becomes current before
	 * the navigator and screen manager are wired.
	 */
	public GameMidlet() {
		instance = this;
		Bootstrap.loadStrings();
		Bootstrap.loadImages();
		Bootstrap.loadFonts();
		Bootstrap.loadSounds();
		Bootstrap.loadSettings();
		Bootstrap.loadRecords();
		Bootstrap.loadTables();
		Bootstrap.loadLevels();
		canvas = new GameCanvas();
		GameCanvas.controller.init();
		canvas.setup();
		Display.getDisplay(this).setCurrent(canvas);
		Navigator.getInstance().setContext(GameCanvas.context);
		ScreenManager.getInstance().setNavigator(Navigator.getInstance());
		AppState appState = AppState.getInstance();
		ScreenManager screenManager = ScreenManager.getInstance();
		appState.screenManager = screenManager;
	}

	protected void destroyApp(boolean unconditional) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
	}
}
