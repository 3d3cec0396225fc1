/*
 * Keeps a Vector of integer ids that classes add through regClass and offers two dispatchers keyed
 * by ids: cinitclones(i) calls the cinitclone method of class i, and clears(i) sets that class's
 * static fields to null, 0 or false. Both switches map ids 0 to 30 to the same classes, so passing
 * one id to clears and then to cinitclones resets a class and reruns its cinitclone. Neither
 * method reads the registered ids, so callers choose which ids to pass; any id outside 0 to 30
 * does nothing. The private instance fields take no part in either method.
 */
package app2;

import app.game2.GameMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import java.util.Stack;

// Holds the ids of registered classes so their static state can be re-initialized or cleared.
public final class Static extends Stack {
  /**
   * Static, so every instance shares it; ids stay in registration order.
   */
  private static Vector staticvector;

  static {
    // Class initialization runs this block before regClass can execute, so the vector exists for
    // the first registration.
    staticvector = new Vector();
  }

  public Static() {
  }

  /**
   * No check for duplicates or range is made: a repeated id is stored again, and an id outside 0
   * to 30 is accepted though it matches no case in either dispatcher.
   */
  public static void regClass(int n) {
    // Vector holds objects only, so the id is boxed in an Integer.
    staticvector.addElement(new Integer(n));
  }
  private int cursorX;
  private int cursorY;
  private String[] menuLabels;
  private String[] titleLabels;
  private boolean initialized;
  private int selectedIndex;
  private int scrollOffset;
  private int[] colors;
  private Image backgroundImage;
  private Vector messages;
  private MapLayer mapLayer;
  private Image frameImage;
  private int[] palette;
  private short[] tileIds;
  private int[] keyCodes;
  private Image iconImage;
  private Navigator navigator;
  private Image arrowImage;
  private int screenWidth;
  private int screenHeight;
  private int centerX;
  private int centerY;
  private int lineHeight;
  private int fontHeight;
  private int menuX;
  private int menuY;
  private int menuWidth;
  private int menuHeight;
  private boolean soundOn;
  private boolean vibrationOn;
  private int tick;
  private int lastTick;
  private int keyPressed;
  private int keyReleased;
  private Vector popups;
  private int popupCount;
  private String userName;
  private String password;
  private String statusText;
  private Image cursorImage;
  private Image logoImage;
  private Vector chatLines;
  private Random random;
  private int[][] tileGrid;
  private short[][] collisionGrid;
  private short[][] objectGrid;
  private boolean mapLoaded;
  private short mapId;
  private int[][] pathGrid;
  private int mapCols;
  private int mapRows;
  private int cameraX;
  private int cameraY;
  private MapObject[] mapObjects;
  private short[] itemIds;
  private short[] itemCounts;
  private int[] itemPrices;
  private int[] itemFlags;
  private Image itemImage;
  private short itemCount;
  private byte itemTab;
  private Vector shopItems;
  private boolean shopOpen;
  private String shopName;
  private DataCache stringCache;
  private DataCache imageCache;
  private ScreenManager screenManager;
  private boolean screenChanged;
  private Random effectRandom;
  private short effectId;
  private int effectTimer;
  private Image effectImage;
  private Image hudImage;
  private int hudState;
  private String[] skillNames;
  private short[] skillIds;
  private short[] skillLevels;
  private String[] skillDescriptions;
  private short[] skillCosts;
  private String[] classNames;
  private AppState appState;
  private ResourceLoader resourceLoader;
  private String[] resourceNames;
  private byte[] resourceData;
  private int[] resourceSizes;
  private Image loadingImage;
  private boolean loading;
  private byte[] packetData;
  private SpriteSheet playerSprite;
  private SpriteSheet monsterSprite;
  private SpriteSheet npcSprite;
  private SpriteSheet itemSprite;
  private SpriteSheet effectSprite;
  private SpriteSheet[] sprites;
  private SpriteSheet mountSprite;
  private SpriteSheet petSprite;
  private short[] hairIds;
  private short[] headIds;
  private int[] equipIds;
  private String[][] dialogTexts;
  private String serverName;
  private int serverIndex;
  private GameCanvas gameCanvas;
  private GameMidlet midlet;
  private String loginName;
  private String[] serverNames;
  private String[][] helpTexts;
  private Skill[][] skillTree;
  private GameCanvas previousCanvas;
  private boolean loggedIn;
  private boolean[] questDone;
  private boolean[] questAccepted;
  private boolean[] tutorialShown;
  private boolean tutorialActive;
  private int level;
  private int experience;
  private int hp;
  private int maxHp;
  private int mp;
  private int maxMp;
  private int gold;
  private boolean dead;
  private Monster targetMonster;
  private FriendList friendList;
  private Party party;
  private GameWorld world;
  private Random dropRandom;
  private Minimap minimap;
  private TradeWindow tradeWindow;
  private MenuScreen menuScreen;
  private ShopWindow shopWindow;
  private SkillTree skillPanel;
  private Camera camera;
  private Portal entryPortal;
  private Image portalImage;
  private Portal exitPortal;
  private int portalCount;
  private String[] mapNames;
  private String[] zoneNames;
  private int zoneId;
  private Popup popup;
  private Image popupImage;
  private int popupX;
  private int popupY;
  private int popupWidth;
  private int popupHeight;
  private int dragStartX;
  private int dragStartY;
  private int dragX;
  private int dragY;
  private int touchX;
  private int touchY;
  private int releaseX;
  private int releaseY;
  private String[] commandLabels;
  private String leftCommand;
  private String rightCommand;
  private Button[] buttons;
  private Vector pendingEvents;
  private Vector handledEvents;
  private Icon[] icons;
  private Image[] iconImages;
  private Image hpBarImage;
  private Image mpBarImage;
  private Image expBarImage;
  private Image avatarFrameImage;
  private Image chatBoxImage;
  private Image dialogImage;
  private Image buttonImage;
  private Image pressedButtonImage;
  private Image tabImage;
  private Image[] tabImages;
  private Image scrollBarImage;
  private Image[] numberImages;
  private Image goldIconImage;
  private Image gemIconImage;
  private Image shadowImage;
  private Image[] emotionImages;
  private Image selectionImage;
  private Image targetImage;
  private Image questIconImage;
  private Image npcMarkerImage;
  private Image partyIconImage;
  private Image[] levelUpImages;
  private Image minimapImage;
  private Image[][] animationFrames;
  private int[] frameDelays;
  private int[] frameOffsetsX;
  private int[] frameOffsetsY;
  private int[] frameWidths;
  private Tile[][] tiles;
  private Effect[] effects;
  private byte[][] mapData;
  private String[] npcNames;
  private Npc[] npcs;
  private Npc[] questNpcs;
  private Npc[] shopNpcs;
  private Npc[] hiddenNpcs;
  private Cell[][] cells;
  private Item[] items;
  private Quest[] quests;
  
  /**
   * Called with an id to rerun that class's cinitclone; the ids follow the same table as clears,
   * from 0 for Animator to 30 for Bootstrap.
   */
  public final void cinitclones(int i) {
    switch (i) {
      // Each case forwards to one class and returns at once, so no case falls through and at most
      // one class is touched per call.
      case 0: Animator.cinitclone(); return;
      case 1: SoundPlayer.cinitclone(); return;
      case 2: TextCache.cinitclone(); return;
      case 3: MapLayer.cinitclone(); return;
      case 4: ItemTable.cinitclone(); return;
      case 5: FontRenderer.cinitclone(); return;
      case 6: Navigator.cinitclone(); return;
      case 7: GameWorld.cinitclone(); return;
      case 8: FrameClock.cinitclone(); return;
      case 9: Npc.cinitclone(); return;
      case 10: Inventory.cinitclone(); return;
      case 11: DataCache.cinitclone(); return;
      case 12: ScreenManager.cinitclone(); return;
      case 13: DialogBox.cinitclone(); return;
      case 14: Monster.cinitclone(); return;
      case 15: Creature.cinitclone(); return;
      case 16: MenuScreen.cinitclone(); return;
      case 17: FontSet.cinitclone(); return;
      case 18: AppState.cinitclone(); return;
      case 19: ResourceLoader.cinitclone(); return;
      case 20: ChatPanel.cinitclone(); return;
      case 21: SpriteSheet.cinitclone(); return;
      case 22: app2.game.GameConfig.cinitclone(); return;
      // Id 23 resolves through the import to app.game2.GameMidlet.
      case 23: GameMidlet.cinitclone(); return;
      case 24: Guild.cinitclone(); return;
      case 25: MessageQueue.cinitclone(); return;
      case 26: GameCanvas.cinitclone(); return;
      case 27: Party.cinitclone(); return;
      case 28: Popup.cinitclone(); return;
      case 29: Camera.cinitclone(); return;
      case 30: Bootstrap.cinitclone(); return;
    }
  }
  
  /**
   * Resets the static state of the class for id i: references are set to null, numbers to 0 and
   * flags to false; each case returns at once, so one call resets one class.
   */
  public final void clears(int i) {
    switch (i) {
      // Animator: frame position, timer, loop count and start time go to 0, the frame and delay
      // arrays to null, and running to false.
      case 0:
        Animator.currentFrame = 0;
        Animator.frameTimer = 0;
        Animator.frames = null;
        Animator.delays = null;
        Animator.running = false;
        Animator.loopCount = 0;
        Animator.startTime = 0;
        return;
      case 1:
        // SoundPlayer loses both its player and its clip table.
        SoundPlayer.player = null;
        SoundPlayer.clips = null;
        return;
      case 2:
        // TextCache entries become null rather than an empty table.
        TextCache.entries = null;
        return;
      case 3:
        // MapLayer drops both its tile and layer arrays.
        MapLayer.tiles = null;
        MapLayer.layers = null;
        return;
      case 4:
        // ItemTable drops its item table.
        ItemTable.items = null;
        return;
      case 5:
        // FontRenderer drops its glyph data, its widths and its image in one step.
        FontRenderer.glyphs = null;
        FontRenderer.widths = null;
        FontRenderer.image = null;
        return;
      case 6:
        // Navigator loses its stack.
        Navigator.stack = null;
        return;
      case 7:
        // GameWorld: every coordinate, size, zone, map and weather value goes to 0, loading,
        // paused and visible to false, and the map name and all entity, layer, collision,
        // background and foreground references to null.
        GameWorld.tileMap = null;
        GameWorld.viewX = 0;
        GameWorld.viewY = 0;
        GameWorld.mapWidth = 0;
        GameWorld.mapHeight = 0;
        GameWorld.tileWidth = 0;
        GameWorld.tileHeight = 0;
        GameWorld.scrollX = 0;
        GameWorld.scrollY = 0;
        GameWorld.targetX = 0;
        GameWorld.targetY = 0;
        GameWorld.loading = false;
        GameWorld.paused = false;
        GameWorld.zoneId = 0;
        GameWorld.mapId = 0;
        GameWorld.spawnX = 0;
        GameWorld.spawnY = 0;
        GameWorld.mapName = null;
        GameWorld.weather = 0;
        GameWorld.players = null;
        GameWorld.monsters = null;
        GameWorld.npcs = null;
        GameWorld.items = null;
        GameWorld.effects = null;
        GameWorld.portals = null;
        GameWorld.layers = null;
        GameWorld.collisions = null;
        GameWorld.background = null;
        GameWorld.foreground = null;
        GameWorld.visible = false;
        return;
      case 8:
        // FrameClock restarts its tick count at 0.
        FrameClock.tick = 0;
        return;
      case 9:
        // Npc: the shared all reference is dropped.
        Npc.all = null;
        return;
      case 10:
        // Inventory: gold, gems, capacity, selected slot, scroll and page go to 0, open to false,
        // and the item, count, equipment, price, name, icon, selection and title references to
        // null.
        Inventory.gold = 0;
        Inventory.gems = 0;
        Inventory.capacity = 0;
        Inventory.selectedSlot = 0;
        Inventory.items = null;
        Inventory.counts = null;
        Inventory.equipment = null;
        Inventory.prices = null;
        Inventory.names = null;
        Inventory.icons = null;
        Inventory.scroll = 0;
        Inventory.page = 0;
        Inventory.selection = null;
        Inventory.open = false;
        Inventory.title = null;
        return;
      case 11:
        // DataCache: keys and values are cleared in the same step, so neither is left without the
        // other.
        DataCache.keys = null;
        DataCache.values = null;
        return;
      case 12:
        // ScreenManager ends with no active screen and no transition in progress.
        ScreenManager.activeScreen = null;
        ScreenManager.transitioning = false;
        return;
      case 13:
        // DialogBox drops its messages.
        DialogBox.messages = null;
        return;
      case 14:
        // Monster resets only its spawn counter.
        Monster.spawned = 0;
        return;
      case 15:
        // Creature: the instance count and selected id go to 0 and every shared table, including
        // templates, names and sprites, to null.
        Creature.instanceCount = 0;
        Creature.all = null;
        Creature.cache = null;
        Creature.selectedId = 0;
        Creature.templates = null;
        Creature.names = null;
        Creature.sprites = null;
        return;
      case 16:
        // MenuScreen drops both its items and its labels.
        MenuScreen.items = null;
        MenuScreen.labels = null;
        return;
      case 17:
        // FontSet drops its fonts.
        FontSet.fonts = null;
        return;
      case 18:
        // AppState ends with a null state.
        AppState.state = null;
        return;
      case 19:
        // ResourceLoader drops its cache.
        ResourceLoader.cache = null;
        return;
      case 20:
        // ChatPanel: message, line, input, sender and channel references go to null and visible to
        // false.
        ChatPanel.messages = null;
        ChatPanel.lines = null;
        ChatPanel.input = null;
        ChatPanel.sender = null;
        ChatPanel.visible = false;
        ChatPanel.channel = null;
        return;
      case 21:
        // SpriteSheet: all eight shared tables, from images and frames to offsets, sizes, modules
        // and animations, go to null.
        SpriteSheet.images = null;
        SpriteSheet.frames = null;
        SpriteSheet.offsetsX = null;
        SpriteSheet.offsetsY = null;
        SpriteSheet.widths = null;
        SpriteSheet.heights = null;
        SpriteSheet.modules = null;
        SpriteSheet.animations = null;
        return;
      case 22:
        // GameConfig, named by its full package app2.game, loses its options, labels, values and
        // keys.
        app2.game.GameConfig.options = null;
        app2.game.GameConfig.labels = null;
        app2.game.GameConfig.values = null;
        app2.game.GameConfig.keys = null;
        return;
      case 23:
        // GameMidlet here is the imported app.game2.GameMidlet: host, canvas, instance and version
        // become null and the port 0.
        GameMidlet.serverHost = null;
        GameMidlet.serverPort = 0;
        GameMidlet.canvas = null;
        GameMidlet.instance = null;
        GameMidlet.version = null;
        return;
      case 24:
        // Guild drops its member list.
        Guild.members = null;
        return;
      case 25:
        // MessageQueue drops both its queue and its pending entries.
        MessageQueue.queue = null;
        MessageQueue.pending = null;
        return;
      case 26:
        // GameCanvas: instance, thread, font, offscreen buffer and every screen reference go to
        // null, running, paused and touchEnabled to false, and the size, key, frame, pointer and
        // screenState values to 0.
        GameCanvas.instance = null;
        GameCanvas.running = false;
        GameCanvas.thread = null;
        GameCanvas.font = null;
        GameCanvas.offscreen = null;
        GameCanvas.paused = false;
        GameCanvas.width = 0;
        GameCanvas.height = 0;
        GameCanvas.keyCode = 0;
        GameCanvas.keyState = 0;
        GameCanvas.frameCount = 0;
        GameCanvas.pointerX = 0;
        GameCanvas.pointerY = 0;
        GameCanvas.touchEnabled = false;
        GameCanvas.loginScreen = null;
        GameCanvas.menuScreen = null;
        GameCanvas.loadingScreen = null;
        GameCanvas.scene = null;
        GameCanvas.chatScreen = null;
        GameCanvas.inventoryScreen = null;
        GameCanvas.mapScreen = null;
        GameCanvas.settingsScreen = null;
        GameCanvas.shopScreen = null;
        GameCanvas.questScreen = null;
        GameCanvas.friendScreen = null;
        GameCanvas.partyScreen = null;
        GameCanvas.currentScreen = null;
        GameCanvas.previousScreen = null;
        GameCanvas.screenState = 0;
        return;
      case 27:
        // Party drops its members and invites and resets the leader id to 0.
        Party.members = null;
        Party.invites = null;
        Party.leaderId = 0;
        return;
      case 28:
        // Popup drops its message.
        Popup.message = null;
        return;
      case 29:
        // Camera: target and bounds go to null and position, size, limits, speed and shake values
        // to 0.
        Camera.target = null;
        Camera.x = 0;
        Camera.y = 0;
        Camera.width = 0;
        Camera.height = 0;
        Camera.minX = 0;
        Camera.minY = 0;
        Camera.maxX = 0;
        Camera.maxY = 0;
        Camera.speed = 0;
        Camera.shakeX = 0;
        Camera.shakeY = 0;
        Camera.shakeTime = 0;
        Camera.bounds = null;
        return;
      case 30:
        // Bootstrap: the 16 text tables and 30 image tables listed here all go to null.
        Bootstrap.menuTexts = null;
        Bootstrap.itemNames = null;
        Bootstrap.skillNames = null;
        Bootstrap.mapNames = null;
        Bootstrap.npcNames = null;
        Bootstrap.monsterNames = null;
        Bootstrap.questNames = null;
        Bootstrap.questDescriptions = null;
        Bootstrap.itemDescriptions = null;
        Bootstrap.skillDescriptions = null;
        Bootstrap.helpTexts = null;
        Bootstrap.errorTexts = null;
        Bootstrap.dialogTexts = null;
        Bootstrap.classNames = null;
        Bootstrap.statNames = null;
        Bootstrap.optionTexts = null;
        Bootstrap.buttonImages = null;
        Bootstrap.iconImages = null;
        Bootstrap.itemImages = null;
        Bootstrap.skillImages = null;
        Bootstrap.effectImages = null;
        Bootstrap.npcImages = null;
        Bootstrap.monsterImages = null;
        Bootstrap.playerImages = null;
        Bootstrap.tileImages = null;
        Bootstrap.backgroundImages = null;
        Bootstrap.fontImages = null;
        Bootstrap.arrowImages = null;
        Bootstrap.borderImages = null;
        Bootstrap.barImages = null;
        Bootstrap.cursorImages = null;
        Bootstrap.avatarImages = null;
        Bootstrap.weaponImages = null;
        Bootstrap.armorImages = null;
        Bootstrap.hairImages = null;
        Bootstrap.headImages = null;
        Bootstrap.bodyImages = null;
        Bootstrap.legImages = null;
        Bootstrap.shadowImages = null;
        Bootstrap.portalImages = null;
        Bootstrap.flagImages = null;
        Bootstrap.emotionImages = null;
        Bootstrap.numberImages = null;
        Bootstrap.logoImages = null;
        Bootstrap.splashImages = null;
        Bootstrap.loadingImages = null;
        return;
    }
  }
}
