/*
 * Shows the server picker over a slowly panning map. The static block fills default server
 * addresses, and the constructor may replace them with a list saved in RecordStorage before it
 * initialises the player view and soft keys. Each update moves the selection on the arrow keys
 * and, on the select key, commits host and port to GameMidlet. It also advances the camera target
 * along a circle, which Game.player.updateCamera reads. paint draws the map at that camera
 * position, then the logo, the panel and up to five server rows, one per listed server.
 */
package app;

import app.game.GameMidlet;
import app.game.Trig;

import javax.microedition.lcdui.Graphics;

public final class LoginScreen extends Screen {

	private int menuY;
	private int orbitX;
	private int orbitY;
	private int orbitCenterX = 160;
	private int orbitCenterY = 160;
	private int orbitRadius = 128;
	private int angle = 0;
	int selectedIndex = 0;
	private int frameCounter = 0;
	public static String[] serverIps;
	public static short[] serverPorts;

	public static void cinitclone() {
		serverIps = new String[] { "203.0.113.10", "203.0.113.10", "203.0.113.10", "203.0.113.10", "203.0.113.10" };
		serverPorts = new short[] { 19129, 19130, 19131, 19132, 19133 };
	}

	public LoginScreen() {
		System.getProperty("microedition.platform");
		String[][] serverConfig = null;

		int serverCount;
		// The count saved under "nsv" decides whether a saved list exists; zero or less keeps the
		// static defaults. Entries are read from the keys "IP0", "PORT0", "IP1" and so on.
		if ((serverCount = RecordStorage.loadByte("nsv")) > 0) {
			serverConfig = new String[2][serverCount];

			for (int i = 0; i < serverCount; ++i) {
				serverConfig[0][i] = RecordStorage.loadString(new StringBuffer("IP").append(i).toString());
				serverConfig[1][i] = RecordStorage.loadString(new StringBuffer("PORT").append(i).toString());
			}
		}

		if (serverConfig != null) {
			LoginScreen.serverIps = serverConfig[0];
			LoginScreen.serverPorts = new short[serverConfig[1].length];

			for (int i = 0; i < serverConfig[1].length; ++i) {
				// Short.parseShort throws NumberFormatException on a value that is not a number or
				// lies outside −32768..32767.
				LoginScreen.serverPorts[i] = Short.parseShort(serverConfig[1][i]);
			}
		}

		Game.player.init();
		// Runs once here so the camera has a target before the first paint.
		this.updateOrbit();
		this.menuY = 110;

		this.leftKey = new SoftKey("Chọn", new ApplyAction(this));
		this.rightKey = new SoftKey("Thoát", new RecordStorage(this));
	}

	public final void paint(Graphics g) {
		try {
			// Clearing any translation left on the Graphics before applying the camera keeps the
			// map coordinates absolute.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
			g.translate(-GameScene.cameraX, -GameScene.cameraY);
			GameMap.drawMap(g);
			EffectList.effects.render(g);
			int i = 0;
			if (GameMap.zones != null && GameMap.overlayIds != null) {
				// The zone index i carries over from row to row and only moves forward, so zones
				// must be sorted by row.
				for (int row = Game.player.startRow; row < Game.player.endRow; ++row) {
					// zones are drawn in row order, interleaved with the overlay tiles
					while (i < GameMap.zones.length && GameMap.zones[i].row <= row) {
						GameMap.zones[i].draw(g);
						++i;
					}

					for (int col = Game.player.startCol; col < Game.player.endCol; ++col) {
						short tile;
						if ((tile = GameMap.overlayIds[row * GameMap.mapWidth + col]) != 0) {
							// Tiles sit in a vertical strip of 16×16 cells, so tile id 3 is read
							// from source y 48 and drawn at (col × 16, row × 16).
							g.drawRegion(Resources.tileset, 0, tile << 4, 16, 16, 0, col << 4, row << 4, 0);
						}

						short upperTile;
						// Overlay tiles one and two rows up are drawn again after this row's
						// zones, so they stay on top of zones that reach upward.
						if (row > Game.player.startRow
								&& (upperTile = GameMap.overlayIds[(row - 1) * GameMap.mapWidth + col]) != 0) {
							g.drawRegion(Resources.tileset, 0, upperTile << 4, 16, 16, 0, col << 4, row - 1 << 4, 0);
						}

						short topTile;
						if (row > Game.player.startRow + 1
								&& (topTile = GameMap.overlayIds[(row - 2) * GameMap.mapWidth + col]) != 0) {
							g.drawRegion(Resources.tileset, 0, topTile << 4, 16, 16, 0, col << 4, row - 2 << 4, 0);
						}
					}
				}
			}

			// Zones whose row lies below the last visible row are still drawn here.
			if (GameMap.zones != null) {
				while (i < GameMap.zones.length) {
					GameMap.zones[i].draw(g);
					++i;
				}
			}

			g.translate(-g.getTranslateX(), -g.getTranslateY());
		} catch (Exception e) {
			System.out.println("LOI TRONG PAINT LOGIN");
			e.printStackTrace();
		}

		g.drawImage(Resources.logoImage, Game.centerX, Game.centerY - 70, 3);
		g.drawImage(Resources.panelImage, Game.centerX, Game.centerY + 15, 3);
		g.setColor(11899466);
		// The highlight bar moves 16 pixels per index, the same spacing as the labels below.
		g.fillRect(Game.centerX - 60, Game.centerY - 21 + (this.selectedIndex << 4), 120, 16);

		for (int i = 0; i < Math.min(5, serverIps.length); ++i) {
			Fonts.normal.drawString(g, new StringBuffer("Máy chủ ").append(i + 1).toString(),
					Game.centerX - 58, Game.centerY - 21 + (i << 4), 0);
		}

		super.paint(g);
	}

	public final void update() {
		if (this.frameCounter < 30) {
			++this.frameCounter;
		}

		// The screen size is refreshed once, on the 20th update; the counter stops at 30.
		if (this.frameCounter == 20) {
			Game.updateScreenSize();
		}

		if (Game.keyHeld[2]) {
			--this.selectedIndex;
			if (this.selectedIndex < 0) {
				this.selectedIndex = Math.min(5, serverIps.length) - 1;
			}

			// Clearing the flag makes one key press move the selection by exactly one entry.
			Game.keyHeld[2] = false;
		} else if (Game.keyHeld[8]) {
			++this.selectedIndex;
			this.selectedIndex = (selectedIndex) % Math.min(5, serverIps.length);
			Game.keyHeld[8] = false;
		}

		if (Game.keyHeld[5]) {
			// Only stores the chosen host and port and calls Game.inventory.reset; no connection
			// is opened here.
			GameMidlet.serverPort = serverPorts[this.selectedIndex];
			GameMidlet.serverHost = serverIps[selectedIndex];
			Game.inventory.reset();
			Game.keyHeld[5] = false;
		}

		this.updateOrbit();
		super.update();
	}

	private void updateOrbit() {
		++this.angle;
		// The angle runs 0..360 and wraps to 0 after 360.
		if (this.angle > 360) {
			this.angle = 0;
		}

		// Shifting right by 10 divides the product by 1024.
		this.orbitX = this.orbitRadius * Trig.cos(this.angle) >> 10;
		this.orbitY = this.orbitRadius * Trig.sin(this.angle) >> 10;
		GameScene.cameraTargetX = this.orbitX + this.orbitCenterX;
		GameScene.cameraTargetY = this.orbitY + this.orbitCenterY;
		Game.player.updateCamera();
	}

	public final void stop() {
		// Map 0 is loaded before the base stop runs.
		GameMap.loadMap(0);
		super.stop();
	}

	static {
		Static.regClass(17);
		// The defaults are set at class load, before any constructor can overwrite them with saved
		// entries.
		cinitclone();
	}
}
