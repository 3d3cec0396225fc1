/*
 * Entry point of the MIDlet: loading the class registers id 26 with app.Static and sets default
 * server settings, and the constructor performs the whole start-up, so the lifecycle callbacks are
 * left empty. sendSms hands SMS delivery to a background SmsSender.
 */
package app.game;

import app.Exitable;
import app.Game;
import app.Init;
import app.Navigation;
import app.Screens;
import app.Session;
import app.Static;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
  public static String serverHost;
  public static int serverPort;
  public static Game gameCanvas;
  public static GameMidlet instance;
  public static String version;

  static {
    Static.regClass(26);
    cinitclone();
  }

  /**
   * Public so the defaults can be restored after the fields are reset; the static block calls it
   * once at class load.
   */
  public static void cinitclone() {
    serverHost = "localhost";
    serverPort = 19129;
    version = "1.110";
  }

  /**
   * Start-up order: Init loads strings, images, sounds, fonts, maps, items, skills and settings;
   * then the canvas is built, its resources loaded and started, shown, and wired to Navigation,
   * Screens and the Session.
   */
  public GameMidlet() {
    instance = this;
    Init.loadStrings();
    Init.loadImages();
    Init.loadSounds();
    Init.loadFonts();
    Init.loadMaps();
    Init.loadItems();
    Init.loadSkills();
    Init.loadSettings();
    gameCanvas = new Game();
    Game.resources.load();
    gameCanvas.start();
    Display.getDisplay(this).setCurrent(gameCanvas);
    Navigation.getInstance().show(Game.mainScreen);
    Screens.getInstance().register(Navigation.getInstance());
    Session session = Session.getInstance();
    Screens screens = Screens.getInstance();
    session.screens = screens;
  }

  protected void startApp() {
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
  }

  // Sends the text as an SMS on a background thread.
  public static void sendSms(String text, String address, Exitable onSent, Exitable onFailed) {
    // The constructor takes the address first and the text second, the reverse of this method's
    // parameters.
    new Thread(new SmsSender(address, text, onSent, onFailed)).start();
  }
}
