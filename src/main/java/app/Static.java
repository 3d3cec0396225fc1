/*
 * Keeps a shared list of registered class ids, and for each id from 0 to 30 can either run that
 * class's cinitclone or set its static fields back to 0, false or null. cinitclones and clears map
 * each id to the same class, so an id names one class in both methods. Ids outside 0 to 30 match
 * no case and do nothing. Neither method touches this object's own instance fields; clears changes
 * only statics of other classes.
 */
package app;

import app.game.GameMidlet;
import app.game.Loader;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import java.util.Stack;

/**
 * Extending java.util.Stack means every instance also carries the synchronized Vector storage that
 * Stack inherits.
 */
public final class Static extends Stack {
	/**
	 * Shared by all instances. regClass only appends to it, so ids stay in call order and
	 * duplicates are kept.
	 */
	private static Vector staticvector = new Vector();

	private int screenWidth;
	private int screenHeight;
	private String[] menuItems;
	private String[] menuTitles;
	private boolean menuOpen;
	private int menuIndex;
	private int menuScroll;
	private int[] menuOffsets;
	private Image menuBackground;
	private Vector messages;

	private MapLayer mapLayer;
	private Image mapImage;
	private int[] mapTiles;
	private short[] mapFlags;
	private int[] mapObjects;
	private Image tileImage;
	private Shop shop;
	private Image shopImage;
	private int shopIndex;
	private int shopScroll;
	private int cameraX;

	private int cameraY;
	private int viewX;
	private int viewY;
	private int viewWidth;
	private int viewHeight;
	private int tick;
	private int frameCount;
	private boolean paused;
	private boolean loading;
	private int loadStep;

	private int loadTotal;
	private int keyCode;
	private int keyState;
	private Vector effects;
	private int effectCount;
	private String title;
	private String subtitle;
	private String status;
	private Image statusImage;
	private Image cursorImage;

	private Vector popups;
	private Random random;
	private int[][] grid;
	private short[][] paths;
	private short[][] regions;
	private boolean gridVisible;
	private short regionIndex;
	private int[][] positions;

	private int positionCount;
	private int targetX;
	private int targetY;
	private int targetIndex;
	private Particle[] particles;
	private short[] particleX;
	private short[] particleY;
	private int[] particleColors;
	private int[] particleLife;
	private Image particleImage;
	private short particleCount;

	private byte particleMode;
	private Vector chatLines;
	private boolean chatOpen;
	private String chatInput;
	private TextBox chatBox;
	private TextBox inputBox;

	private ChatPanel chatPanel;
	private boolean chatDirty;
	private Random effectRandom;
	private short chatScroll;
	private int chatTimer;
	private Image chatImage;
	private Image bubbleImage;
	private int bubbleTimer;
	private String[] bubbleLines;

	private short[] itemIds;
	private short[] itemCounts;
	private String[] itemNames;
	private short[] skillIds;
	private String[] skillNames;
	private Party party;
	private Clan clan;
	private String[] clanNames;

	private byte[] clanRanks;
	private int[] clanIds;
	private Image clanIcon;
	private boolean clanLoaded;
	private byte[] settings;
	private Panel mainPanel;
	private Panel infoPanel;
	private Panel itemPanel;

	private Panel skillPanel;
	private Panel questPanel;
	private Panel[] panels;
	private Panel dialogPanel;
	private Panel tooltipPanel;
	private short[] questIds;
	private short[] questStates;
	private int[] questProgress;

	private String[][] questTexts;
	private String questTitle;
	private int questIndex;
	private Game game;
	private GameMidlet midlet;
	private String version;
	private String[] serverNames;
	private String[][] skillTexts;
	private Skill[][] skills;

	private Game savedGame;
	private boolean soundOn;
	private boolean[] unlocked;
	private boolean[] completed;
	private boolean[] seen;
	private boolean vibrateOn;
	private int volume;
	private int language;
	private int gold;

	private int gems;
	private int level;
	private int exp;
	private int expNext;
	private boolean levelUp;
	private Monster monster;
	private Trade trade;
	private QuestLog questLog;

	private Hud hud;
	private Random dropRandom;
	private Mail mail;
	private Ranking ranking;
	private MenuScreen menuScreen;
	private Options options;
	private Login login;
	private Camera camera;
	private Animation animation;
	private Image animationImage;

	private Animation idleAnimation;
	private int animationFrame;
	private String[] hints;
	private String[] tips;
	private int hintIndex;
	private Pet pet;
	private Image petImage;
	private int petX;
	private int petY;
	private int petFrame;

	private int petState;
	private int hp;
	private int maxHp;
	private int mp;
	private int maxMp;
	private int attack;
	private int defense;
	private int speed;
	private int luck;

	private String[] statNames;
	private String jobName;
	private String mapName;
	private Skin[] skins;
	private Vector npcs;
	private Vector players;
	private FrameData[] frames;
	private Image[] characterImages;
	private Image headImage;
	private Image bodyImage;
	private Image legImage;
	private Image weaponImage;
	private Image shieldImage;
	private Image hatImage;
	private Image wingImage;
	private Image mountImage;
	private Image auraImage;

	private Image[] effectImages;
	private Image hitImage;
	private Image[] iconImages;
	private Image arrowImage;
	private Image shadowImage;
	private Image selectImage;
	private Image[] numberImages;
	private Image buttonImage;
	private Image pressedImage;
	private Image frameImage;
	private Image borderImage;
	private Image barImage;
	private Image[] tabImages;
	private Image logoImage;
	private Image[][] tileImages;
	private int[] tileIds;
	private int[] tileFlags;
	private int[] layerIds;
	private int[] layerOffsets;
	private Tile[][] tiles;
	private Buff[] buffs;
	private byte[][] mapData;
	private String[] mapNames;
	private Item[] items;
	private Item[] equipment;
	private Item[] storage;
	private Item[] shopItems;
	private Cell[][] cells;
	private Task[] tasks;
	private Reward[] rewards;

	/**
	 * Every instance field keeps its Java default.
	 */
	public Static() {
	}

	/**
	 * The id is boxed in an Integer because a Vector holds only objects. No range check is made,
	 * so ids with no case in the switches are stored as well.
	 */
	public static void regClass(int id) {
		staticvector.addElement(new Integer(id));
	}

	// Runs the static initialiser of the class registered under the given id.
	public final void cinitclones(int id) {
		// Neither this method nor clears calls the other, so a caller that needs both must choose
		// their order itself.
		switch (id) {
			case 0:
				Effects.cinitclone();
				break;
			case 1:
				Sprites.cinitclone();
				break;
			case 2:
				Assets.cinitclone();
				break;
			case 3:
				MapLayer.cinitclone();
				break;
			case 4:
				Npc.cinitclone();
				break;
			case 5:
				Inventory.cinitclone();
				break;
			case 6:
				Shop.cinitclone();
				break;
			case 7:
				Hud.cinitclone();
				break;
			case 8:
				Ticker.cinitclone();
				break;
			case 9:
				Item.cinitclone();
				break;
			case 10:
				WorldMap.cinitclone();
				break;
			case 11:
				TextBox.cinitclone();
				break;
			case 12:
				ChatPanel.cinitclone();
				break;
			case 13:
				BattleUnit.cinitclone();
				break;
			case 14:
				Monster.cinitclone();
				break;
			case 15:
				Combatant.cinitclone();
				break;
			case 16:
				MenuScreen.cinitclone();
				break;
			case 17:
				Fonts.cinitclone();
				break;
			case 18:
				Party.cinitclone();
				break;
			case 19:
				Clan.cinitclone();
				break;
			case 20:
				Session.cinitclone();
				break;
			case 21:
				Panel.cinitclone();
				break;
			case 22:
				Loader.cinitclone();
				break;
			case 23:
				GameMidlet.cinitclone();
				break;
			case 24:
				Popup.cinitclone();
				break;
			case 25:
				Tileset.cinitclone();
				break;
			case 26:
				Game.cinitclone();
				break;
			case 27:
				QuestLog.cinitclone();
				break;
			case 28:
				Pet.cinitclone();
				break;
			case 29:
				Camera.cinitclone();
				break;
			case 30:
				Images.cinitclone();
				break;
		}
	}

	// Resets the static fields of the class registered under the given id.
	public final void clears(int id) {
		// A case touches only its own class. For example, clears(29) zeroes the camera bounds and
		// shake values but leaves Game.camera set; that reference is cleared only by id 26.
		switch (id) {
			case 0:
				// Ticker.ticks is a separate counter and is reset only by id 8.
				Effects.count = 0;
				Effects.index = 0;
				Effects.list = null;
				Effects.cache = null;
				Effects.enabled = false;
				Effects.timer = 0;
				Effects.offset = 0;
				break;
			case 1:
				// Sprites.images is its own field; Tileset.images, Loader.images and Game.images
				// are cleared by ids 25, 22 and 26.
				Sprites.frames = null;
				Sprites.images = null;
				break;
			case 2:
				Assets.data = null;
				break;
			case 3:
				// These are separate from WorldMap.tiles and WorldMap.objects, which id 10 resets.
				MapLayer.tiles = null;
				MapLayer.objects = null;
				break;
			case 4:
				Npc.list = null;
				break;
			case 5:
				// Shop.items and Game.items are different fields, cleared by ids 6 and 26.
				Inventory.items = null;
				Inventory.equipped = null;
				Inventory.slots = null;
				break;
			case 6:
				Shop.items = null;
				break;
			case 7:
				// Hud.messages is separate from Game.messages and ChatPanel.messages, which ids 26
				// and 12 clear; Hud.tick is likewise separate from Game.tick.
				Hud.messages = null;
				Hud.x = 0;
				Hud.y = 0;
				Hud.width = 0;
				Hud.height = 0;
				Hud.scrollX = 0;
				Hud.scrollY = 0;
				Hud.selected = 0;
				Hud.count = 0;
				Hud.tick = 0;
				Hud.timer = 0;
				Hud.visible = false;
				Hud.locked = false;
				Hud.menuIndex = 0;
				Hud.menuCount = 0;
				Hud.tabIndex = 0;
				Hud.tabCount = 0;
				Hud.title = null;
				Hud.state = 0;
				Hud.background = null;
				Hud.frame = null;
				Hud.icons = null;
				Hud.buttons = null;
				Hud.labels = null;
				Hud.hpBar = null;
				Hud.mpBar = null;
				Hud.avatar = null;
				Hud.menu = null;
				Hud.tabs = null;
				Hud.dirty = false;
				break;
			case 8:
				Ticker.ticks = 0;
				break;
			case 9:
				Item.templates = null;
				break;
			case 10:
				// WorldMap keeps its own cameraX and cameraY, apart from Camera.x and Camera.y,
				// which id 29 resets.
				WorldMap.width = 0;
				WorldMap.height = 0;
				WorldMap.offsetX = 0;
				WorldMap.offsetY = 0;
				WorldMap.tiles = null;
				WorldMap.layers = null;
				WorldMap.objects = null;
				WorldMap.npcs = null;
				WorldMap.portals = null;
				WorldMap.items = null;
				WorldMap.cameraX = 0;
				WorldMap.cameraY = 0;
				WorldMap.name = null;
				WorldMap.loaded = false;
				WorldMap.background = null;
				break;
			case 11:
				// TextBox.font is distinct from Game.font and Images.font, so clearing id 11
				// leaves those two set.
				TextBox.lines = null;
				TextBox.font = null;
				break;
			case 12:
				ChatPanel.messages = null;
				ChatPanel.open = false;
				break;
			case 13:
				BattleUnit.units = null;
				break;
			case 14:
				Monster.count = 0;
				break;
			case 15:
				// Only Combatant statics are reset here. Per-cast state held by skill objects,
				// such as the shotIndex of a DuaPhep3Skill, belongs to those instances and is not
				// touched.
				Combatant.turn = 0;
				Combatant.allies = null;
				Combatant.enemies = null;
				Combatant.selected = 0;
				Combatant.effects = null;
				Combatant.icons = null;
				Combatant.names = null;
				break;
			case 16:
				MenuScreen.items = null;
				MenuScreen.title = null;
				break;
			case 17:
				Fonts.glyphs = null;
				break;
			case 18:
				// Party.members and Clan.members are separate, so ids 18 and 19 must both be
				// cleared to drop both lists.
				Party.members = null;
				break;
			case 19:
				Clan.members = null;
				break;
			case 20:
				Session.current = null;
				Session.queue = null;
				Session.buffer = null;
				Session.handler = null;
				Session.active = false;
				Session.pending = null;
				break;
			case 21:
				Panel.top = null;
				Panel.bottom = null;
				Panel.left = null;
				Panel.right = null;
				Panel.topLeft = null;
				Panel.topRight = null;
				Panel.bottomLeft = null;
				Panel.bottomRight = null;
				break;
			case 22:
				// Loader and GameMidlet, used by ids 22 and 23, come from the app.game package
				// imported above.
				Loader.data = null;
				Loader.names = null;
				Loader.offsets = null;
				Loader.images = null;
				break;
			case 23:
				// After this case GameMidlet.instance is null, so RecordStorage.run fails
				// until the field is set again.
				GameMidlet.serverHost = null;
				GameMidlet.serverPort = 0;
				GameMidlet.gameCanvas = null;
				GameMidlet.instance = null;
				GameMidlet.version = null;
				break;
			case 24:
				Popup.message = null;
				break;
			case 25:
				Tileset.tiles = null;
				Tileset.images = null;
				break;
			case 26:
				// Game.map and Game.camera are cleared here independently of ids 10 and 29, which
				// reset the WorldMap and Camera statics.
				Game.display = null;
				Game.running = false;
				Game.screen = null;
				Game.nextScreen = null;
				Game.font = null;
				Game.loading = false;
				Game.screenWidth = 0;
				Game.screenHeight = 0;
				Game.tick = 0;
				Game.state = 0;
				Game.keyCode = 0;
				Game.keyState = 0;
				Game.frameCount = 0;
				Game.touched = false;
				Game.images = null;
				Game.sounds = null;
				Game.strings = null;
				// Game.instance becomes null here, and the skill classes and saveQuickSlots
				// dereference it, so they must not run until it is set again.
				Game.instance = null;
				Game.map = null;
				Game.currentScreen = null;
				Game.guide = null;
				Game.activeDialog = null;
				Game.menu = null;
				Game.camera = null;
				Game.listMenu = null;
				Game.items = null;
				Game.messages = null;
				Game.background = null;
				Game.mode = 0;
				break;
			case 27:
				// count returns to 0 in the same step that nulls both arrays, so the count never
				// describes arrays that are gone.
				QuestLog.quests = null;
				QuestLog.completed = null;
				QuestLog.count = 0;
				break;
			case 28:
				Pet.list = null;
				break;
			case 29:
				// Camera.x and Camera.y are distinct from Game.camera and from WorldMap.cameraX
				// and WorldMap.cameraY, so clearing id 29 leaves those set.
				Camera.target = null;
				Camera.x = 0;
				Camera.y = 0;
				Camera.targetX = 0;
				Camera.targetY = 0;
				Camera.minX = 0;
				Camera.minY = 0;
				Camera.maxX = 0;
				Camera.maxY = 0;
				Camera.speed = 0;
				Camera.shakeX = 0;
				Camera.shakeY = 0;
				Camera.shakeTime = 0;
				Camera.bounds = null;
				break;
			case 30:
				// Only Images references are reset here; Game.images and Loader.images are
				// separate fields, cleared by ids 26 and 22.
				Images.logo = null;
				Images.splash = null;
				Images.background = null;
				Images.border = null;
				Images.button = null;
				Images.buttonPressed = null;
				Images.arrowUp = null;
				Images.arrowDown = null;
				Images.arrowLeft = null;
				Images.arrowRight = null;
				Images.cursor = null;
				Images.icons = null;
				Images.itemIcons = null;
				Images.skillIcons = null;
				Images.hpBar = null;
				Images.mpBar = null;
				Images.expBar = null;
				Images.avatar = null;
				Images.shadow = null;
				Images.selector = null;
				Images.tabs = null;
				Images.frame = null;
				Images.dialog = null;
				Images.panel = null;
				Images.scroll = null;
				Images.checkbox = null;
				Images.radio = null;
				Images.font = null;
				Images.numbers = null;
				Images.smallNumbers = null;
				Images.damageNumbers = null;
				Images.emoticons = null;
				Images.flags = null;
				Images.minimap = null;
				Images.marker = null;
				Images.portal = null;
				Images.npcMark = null;
				Images.questMark = null;
				Images.chatBubble = null;
				Images.loading = null;
				Images.slot = null;
				Images.lock = null;
				Images.star = null;
				Images.coin = null;
				Images.gem = null;
				Images.close = null;
				break;
		}
	}
}
