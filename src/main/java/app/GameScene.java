/*
 * The world screen. It keeps the actors of the loaded map with the player's own character first,
 * the target, the camera and the state of NPC talk and quests. update walks the character with the
 * arrows or 2468 (blocked tiles stop it), runs the soft keys, # and the quick-bar keys, and moves
 * everything on the map; paint draws the map around the camera, the actors, bubbles and effects,
 * then the interface. handle takes the world messages of the session.
 */
package app;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * init must run before update, paint or handle, because they all use the actor list, the
 * character, the panel and the quick slots it creates. Each frame, update sends keys to the
 * topmost open layer only, then always runs updateWorld, so the map keeps moving under menus and
 * dialogs. The world messages in handle create, move, remove and damage actors, and they fill the
 * quest, party and server-list state that the key handlers and menu actions read. The camera
 * position is static, so updateCamera and paint share it.
 */
public final class GameScene extends Screen {
    /**
     * Pixels the character moves in each frame that a direction key is down.
     */
    private static final int SPEED = 4;
    /**
     * Key code of quick slot i: slot 0 is key 1 and slot 4 is key 0. The same code is passed to
     * setSkill when a slot gets its default skill.
     */
    private static final int[] QUICK_KEYS = { 1, 3, 7, 9, 0 };

    /**
     * Top-left of the view in map pixels; paint translates by the negated values.
     */
    public static int cameraX;
    public static int cameraY;
    /**
     * Point the camera tries to centre; updateWorld sets it to the character's position every
     * frame.
     */
    public static int cameraTargetX;
    public static int cameraTargetY;
    /**
     * -1 means no invite is waiting; message 51 sends the invite to this id and sets it back to
     * -1.
     */
    public static short pendingInviteId;
    public static String questInProgressText;

    public Vector actors;
    public Combatant character;
    public Session session;
    /**
     * Cleared when its actor leaves the list, and swapped for the new object when message 15
     * replaces that actor.
     */
    public Actor target;
    public Actor talkPartner;
    public Panel panel;
    public boolean chatVisible;
    public boolean hudVisible = true;
    public int startRow;
    public int endRow;
    public int startCol;
    public int endCol;
    /**
     * Lines of the quest offer from message 45; null until one arrives, and null again when
     * message 46 reports the quest as not accepted.
     */
    public String[] questInfo;
    public int questNpcId = -1;
    public int mapId;
    public boolean talkingToNpc;
    /**
     * nextLine increments this before reading, so the line shown is the one at the new index.
     */
    public int dialogLine;
    /**
     * While true, nextLine reads questDialogs[questIndex] instead of dialogLines.
     */
    public boolean questDialogSent;
    public SkillSlot[] quickSlots;
    /**
     * Widgets that are ticked and painted each frame and dropped once finished.
     */
    public Vector projectiles = new Vector();
    /**
     * Status effects on the player's own character; they are also in EffectList.effects, which
     * ticks them, while this list only keeps them above the head.
     */
    public Vector buffs = new Vector();

    static {
        Static.regClass(31);
        cinitclone();
    }

    /**
     * cameraTargetX and cameraTargetY are not reset here.
     */
    public static void cinitclone() {
        cameraX = 0;
        cameraY = 0;
        pendingInviteId = -1;
    }

    public GameScene() {
    }

    public final void init() {
        this.actors = new Vector();
        this.character = new Combatant();
        this.session = Session.getInstance();
        this.panel = new Panel();
        this.quickSlots = new SkillSlot[5];
        for (int i = 0; i < this.quickSlots.length; i++) {
            this.quickSlots[i] = new SkillSlot();
        }
    }

    public final void back() {
        Navigation.getInstance().back();
    }

    /**
     * Eases the camera a quarter of the way to the point it should centre and works out the range
     * of cells on screen.
     */
    public final void updateCamera() {
        // Example with centerX 88, a 176-pixel screen and a 640-pixel map: a target x of 600 gives
        // 512, which is clamped to 464. On a map narrower than the screen the upper bound is
        // negative and the max makes it 0.
        int wantX = cameraTargetX - Game.centerX;
        int wantY = cameraTargetY - Game.centerY;
        wantX = Math.max(0, Math.min(wantX, GameMap.pixelWidth - Game.screenWidth));
        wantY = Math.max(0, Math.min(wantY, GameMap.pixelHeight - Game.screenHeight));
        // The integer quarter-step stops moving once the gap is under 4, so the camera can rest up
        // to 3 pixels from the wanted point.
        cameraX += (wantX - cameraX) / 4;
        cameraY += (wantY - cameraY) / 4;
        // Cells are 16 pixels. The + binds before >>, and the extra +1 covers a partly visible
        // cell; cameraX 20 on a 176 screen gives columns from 1 with endCol 13.
        this.startCol = Math.max(0, cameraX >> 4);
        this.startRow = Math.max(0, cameraY >> 4);
        this.endCol = Math.min(GameMap.mapWidth, (cameraX + Game.screenWidth >> 4) + 1);
        this.endRow = Math.min(GameMap.mapHeight, (cameraY + Game.screenHeight >> 4) + 1);
    }

    public final void addChat(ChatMessage message) {
        ChatPanel.add(message);
    }

    // A text rising from (x, y): color 1 for damage, 2 for a status.
    public final void showText(String text, int style, int x, int y, int color, int dy) {
        Particle p = new Particle(x, y, style);
        p.text = text;
        p.color = color;
        p.dy = dy;
        EffectList.floatingTexts.addElement(p);
    }

    /**
     * Adds three particles: type 11 at 10 pixels above the point, and two of type 3 at 6 pixels to
     * either side and 16 pixels up.
     */
    public final void showHit(int x, int y) {
        EffectList.floatingTexts.addElement(new Particle(x, y - 10, 11));
        EffectList.floatingTexts.addElement(new Particle(x - 6, y - 16, 3));
        EffectList.floatingTexts.addElement(new Particle(x + 6, y - 16, 3));
    }

    // Enters the map the server names, with the character on (x, y).
    public final void enter(int map, int x, int y) {
        // Talk, target and the effect lists are emptied so nothing from the old map remains; the
        // character keeps its id and is marked present again.
        this.target = null;
        this.talkPartner = null;
        this.talkingToNpc = false;
        this.questDialogSent = false;
        this.projectiles.removeAllElements();
        EffectList.effects.removeAllElements();
        EffectList.floatingTexts.removeAllElements();
        this.character.x = x;
        this.character.y = y;
        this.character.removed = false;
        this.mapId = map;
        // The map must load first because the clamps below use the new map's pixel size.
        Game.map.load(map);
        cameraTargetX = x;
        cameraTargetY = y;
        // The camera jumps straight to the new spot instead of easing from the old map's position;
        // updateCamera then works out the visible cells.
        cameraX = Math.max(0, Math.min(x - Game.centerX, GameMap.pixelWidth - Game.screenWidth));
        cameraY = Math.max(0, Math.min(y - Game.centerY, GameMap.pixelHeight - Game.screenHeight));
        this.updateCamera();
        // Only when the scene is not already on screen is navigation sent home and the scene
        // shown.
        if (Game.currentScreen != this) {
            Navigation.getInstance().home();
            this.show();
        }
    }

    // The quick bar saved for this character, or skills 0 and 1 with the small HP and MP bottles.
    public final void loadQuickSlots() {
        // Keys are the character id followed by _qstype or _qsmapto and the slot number, so this
        // must run after the id is known. Type 1 means a skill and type 2 an item.
        for (int i = 0; i < this.quickSlots.length; i++) {
            String key = String.valueOf(this.character.id);
            int type = RecordStorage.loadByte(key + "_qstype" + i);
            int mapTo = RecordStorage.loadByte(key + "_qsmapto" + i);
            if (type == 1) {
                this.quickSlots[i].setSkill(mapTo, QUICK_KEYS[i]);
            } else if (type == 2) {
                this.quickSlots[i].setIcon(mapTo);
            } else if (type == -1 && i < 2) {
                this.quickSlots[i].setSkill(i, QUICK_KEYS[i]);
            } else if (type == -1 && i < 4) {
                this.quickSlots[i].setIcon(i == 2 ? 0 : 3);
            } else {
                this.quickSlots[i].clear();
            }
        }
    }

    /**
     * NPCs and drops are skipped because their ids can equal a unit's id. Returns the first match,
     * or null.
     */
    public final Actor find(int id) {
        for (int i = 0; i < this.actors.size(); i++) {
            Actor a = (Actor) this.actors.elementAt(i);
            if (a.id == id && !(a instanceof Npc) && !(a instanceof MovingSprite)) {
                return a;
            }
        }
        return null;
    }

    private Npc findNpc(int kind) {
        for (int i = 0; i < this.actors.size(); i++) {
            if (this.actors.elementAt(i) instanceof Npc && ((Npc) this.actors.elementAt(i)).kind == kind) {
                return (Npc) this.actors.elementAt(i);
            }
        }
        return null;
    }

    /**
     * Only one layer reads keys: the game menu, then the map popup, then the panel, and the world
     * only when no dialog is open.
     */
    public final void update() {
        if (GameMenu.instance.visible) {
            GameMenu.instance.update();
        } else if (MapPopup.instance.visible) {
            MapPopup.instance.update();
        } else if (this.panel.visible) {
            this.panel.update();
        } else if (Game.activeDialog == null) {
            this.updateKeys();
        }
        // Keys are dropped right after they are read, so a press during the world update is kept.
        super.update();
        this.updateWorld();
    }

    /**
     * The action keys form an else-if chain, so at most one action runs per frame, and quick-bar
     * keys are read only when none of them fired. Movement is read separately from keyPressed, so
     * walking goes on during an action.
     */
    private void updateKeys() {
        if (Game.keyHeld[12]) {
            GameMenu.instance.show();
        } else if (Game.keyHeld[13]) {
            this.nextTarget();
        } else if (Game.keyHeld[11]) {
            this.hudVisible = !this.hudVisible;
        } else if (Game.keyHeld[10]) {
            if (this.target instanceof Combatant) {
                this.playerMenu();
            }
        } else if (Game.keyHeld[5]) {
            if (this.talkingToNpc || this.questDialogSent) {
                this.nextLine();
            } else {
                this.interact();
            }
        } else {
            for (int i = 0; i < QUICK_KEYS.length; i++) {
                if (Game.keyHeld[QUICK_KEYS[i]]) {
                    this.useSlot(this.quickSlots[i]);
                }
            }
        }
        // Up wins over down, left and right, so there is no diagonal step. Direction codes 1 up, 0
        // down, 2 left and 3 right match Combatant.attack.
        int dx = 0;
        int dy = 0;
        if (Game.keyPressed[2]) {
            dy = -SPEED;
            this.character.direction = 1;
        } else if (Game.keyPressed[8]) {
            dy = SPEED;
            this.character.direction = 0;
        } else if (Game.keyPressed[4]) {
            dx = -SPEED;
            this.character.direction = 2;
        } else if (Game.keyPressed[6]) {
            dx = SPEED;
            this.character.direction = 3;
        }
        if (dx != 0 || dy != 0) {
            this.walk(this.character.x + dx, this.character.y + dy);
        }
    }

    // The feet may not leave the map or stand on a blocked cell.
    public final boolean walk(int x, int y) {
        // Only the destination point is tested. A null tileFlags means no map is loaded, and the
        // walk is refused without moving.
        if (GameMap.tileFlags == null || x < 0 || y < 0 || x >= GameMap.pixelWidth || y >= GameMap.pixelHeight
                || GameMap.isBlocked(x, y, 0)) {
            return false;
        }
        this.character.x = x;
        this.character.y = y;
        return true;
    }

    // The right soft key moves the target to the next actor within 80 pixels.
    public final void nextTarget() {
        // Distance is dx plus dy: 50 and 29 give 79, which is in range, while 50 and 30 give 80,
        // which is not.
        Vector near = new Vector();
        for (int i = 0; i < this.actors.size(); i++) {
            Actor a = (Actor) this.actors.elementAt(i);
            if (a != this.character && !(a instanceof MovingSprite) && !a.removed
                    && Game.abs(a.x - this.character.x) + Game.abs(a.y - this.character.y) < 80) {
                near.addElement(a);
            }
        }
        if (near.size() == 0) {
            this.target = null;
            return;
        }
        // indexOf gives -1 when the current target is null or out of range, so (−1+1)%n selects
        // the first near actor; otherwise the choice moves on and wraps round.
        int i = near.indexOf(this.target);
        this.target = (Actor) near.elementAt((i + 1) % near.size());
    }

    private void interact() {
        // If nothing is near, target stays null and none of the branches below runs.
        if (this.target == null || this.target.removed) {
            this.nextTarget();
        }
        if (this.target instanceof Npc) {
            this.npcMenu((Npc) this.target);
        } else if (this.target instanceof Unit) {
            this.attack(this.character.skill == null ? 0 : this.character.skill.id);
        } else if (this.target instanceof Combatant) {
            this.playerMenu();
        }
    }

    // The server answers an attack with its result, which starts the cast.
    private void attack(int skill) {
        // Sent only for a Unit not in state 4 while the character is not casting. Packet 30 holds
        // the target id, then the skill, with a negative skill sent as 0. A failed write drops the
        // attack.
        if (this.target instanceof Unit && ((Unit) this.target).state != 4 && this.character.action == 0) {
            try {
                Packet p = new Packet((byte) 30);
                p.getOutput().writeShort(this.target.id);
                p.getOutput().writeByte(skill < 0 ? 0 : skill);
                this.session.connection.send(p);
                p.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Time is stored before the request, so presses within the cooldown are ignored; skill 2 used
     * at 10000 ms is allowed again at 15000. A skill slot with no Unit target does nothing and
     * starts no cooldown.
     */
    private void useSlot(SkillSlot slot) {
        long now = System.currentTimeMillis();
        if (slot.state == 1) {
            int s = slot.getSkillIndex();
            if (this.target instanceof Unit && now - this.character.skillLastUse[s] >= this.character.skillCooldown[s]) {
                this.character.skillLastUse[s] = now;
                this.attack(s);
            }
        } else if (slot.state == 2) {
            int item = slot.getIconIndex();
            if (this.character.itemCount[item] > 0 && now - this.character.itemLastUse[item] >= this.character.itemCooldown[item]) {
                this.character.itemLastUse[item] = now;
                this.session.requestItem(item, (byte) 0);
            }
        }
    }

    private void npcMenu(Npc npc) {
        this.talkPartner = npc;
        // Until the server offers a quest, a quest question goes to the NPC the player stands by.
        if (this.questInfo == null) {
            this.questNpcId = npc.kind;
        }
        // A talk is the quest offer the server sent for this NPC, or the NPC's own text.
        if (this.questInfo != null && npc.kind == this.questNpcId && !this.character.questAccepted) {
            this.character.dialogLines = this.questInfo;
        } else {
            // The leading 1 or 0 of each line tells nextLine which side speaks; the NPC's text is
            // looked up by its kind.
            this.character.dialogLines = new String[] { "1" + Resources.npcTexts[npc.kind], "0Cảm ơn.", "1Đi đường cẩn thận nhé!" };
        }
        Vector options = new Vector();
        options.addElement(new SoftKey("Nói chuyện", new ChooseDialogOptionAction(this, npc)));
        options.addElement(new SoftKey("Nhiệm vụ", new QuestAction(this, npc)));
        options.addElement(new SoftKey("Thông tin", new ShowItemInfoAction(this, npc)));
        options.addElement(new SoftKey("Hỏi lại", new ReloadAction(this, npc)));
        // Kinds 0 to 3 get buy and sell, kind 9 training, kind 7 the ride and destination entries,
        // and kinds 4 and 10 the leave entry.
        if (npc.kind <= 3) {
            options.addElement(new SoftKey("Mua", new BuyItemAction(this, 11)));
            options.addElement(new SoftKey("Bán", new SellItemAction(this, 12)));
        }
        if (npc.kind == 9) {
            options.addElement(new SoftKey("Luyện", new TrainAction(this)));
        }
        if (npc.kind == 7) {
            options.addElement(new SoftKey("Đi xe", new UseTicketAction(this)));
            options.addElement(new SoftKey("Điểm đến", new OpenListAction(this)));
        }
        if (npc.kind == 4 || npc.kind == 10) {
            options.addElement(new SoftKey("Rời đi", new RequestLeaveAction(this)));
        }
        // At most six entries are built, so all of them fit in six rows.
        Game.listMenu.open(options, 6);
    }

    private void playerMenu() {
        Vector options = new Vector();
        options.addElement(new SoftKey("Mời vào nhóm", new InvitePlayerAction(this)));
        options.addElement(new SoftKey("Gửi yêu cầu", new SendPlayerRequestAction(this)));
        Game.listMenu.open(options, 2);
    }

    /**
     * Fire during a talk shows the next line over its speaker: a line starting with '1' is the
     * NPC's. After the last line of a quest offer the player may take the quest.
     */
    private void nextLine() {
        // questIndex must stay below the number of quest steps.
        String[] lines = this.questDialogSent ? this.character.questDialogs[this.character.questIndex]
                : this.character.dialogLines;
        // Both bubbles are removed first, so only the current speaker has one.
        MessageBubble.remove(this.character);
        MessageBubble.remove(this.talkPartner);
        // With three lines and dialogLine 0, the next press shows lines[1]; when the index reaches
        // 3 the talk ends.
        if (++this.dialogLine < lines.length) {
            String line = lines[this.dialogLine];
            // Any line not starting with 1 goes to the character; substring(1) drops the speaker
            // mark.
            MessageBubble.show(line.startsWith("1") ? this.talkPartner : this.character, line.substring(1));
            return;
        }
        this.talkingToNpc = false;
        this.questDialogSent = false;
        // The offer is made only while the quest is not accepted and the partner is the NPC named
        // by the offer.
        if (!this.character.questAccepted && this.questInfo != null && this.talkPartner instanceof Npc
                && ((Npc) this.talkPartner).kind == this.questNpcId) {
            Game.showChoice("Nhận nhiệm vụ này?", new ConfirmQuestAction(this), new CancelQuestAction(this));
        }
    }

    private void updateWorld() {
        // Walks backwards so removeElementAt does not skip the next actor. A Unit in state 4 gets
        // startSkill(0, 0) on every frame it stays in that state.
        for (int i = this.actors.size() - 1; i >= 0; i--) {
            Actor a = (Actor) this.actors.elementAt(i);
            a.update();
            if (a instanceof Unit && ((Unit) a).state == 4) {
                ((Unit) a).startSkill(0, 0);
            }
            // The target is cleared with its actor so the HUD and attacks never refer to an actor
            // that has left.
            if (a.removed || a instanceof Unit && ((Unit) a).done) {
                this.actors.removeElementAt(i);
                if (this.target == a) {
                    this.target = null;
                }
            }
        }
        // Backwards iteration lets an entry leave the list during its update without skipping
        // another.
        for (int i = MessageBubble.bubbles.size() - 1; i >= 0; i--) {
            ((MessageBubble) MessageBubble.bubbles.elementAt(i)).update();
        }
        for (int i = this.projectiles.size() - 1; i >= 0; i--) {
            Widget w = (Widget) this.projectiles.elementAt(i);
            w.update();
            if (w.finished) {
                this.projectiles.removeElementAt(i);
            }
        }
        for (int i = this.buffs.size() - 1; i >= 0; i--) {
            TimedEffect buff = (TimedEffect) this.buffs.elementAt(i);
            // Buffs are ticked by EffectList.effects; this loop only moves them to 40 pixels above
            // the character and drops finished ones.
            buff.setPosition(this.character.x, this.character.y - 40);
            if (buff.finished) {
                this.buffs.removeElementAt(i);
            }
        }
        EffectList.effects.update();
        EffectList.floatingTexts.update();
        // Set after the actors have moved, so the camera eases toward this frame's position.
        cameraTargetX = this.character.x;
        cameraTargetY = this.character.y;
        this.updateCamera();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        // Everything up to the reset below is drawn in map pixels.
        g.translate(-cameraX, -cameraY);
        Game.map.draw(g, this.actors);
        EffectList.effects.render(g);
        for (int i = 0; i < this.projectiles.size(); i++) {
            ((Widget) this.projectiles.elementAt(i)).paint(g);
        }
        EffectList.floatingTexts.render(g);
        for (int i = 0; i < this.actors.size(); i++) {
            if (this.actors.elementAt(i) instanceof MovingSprite) {
                Actor drop = (Actor) this.actors.elementAt(i);
                // Drop names are centred 8 pixels below the drop.
                Fonts.variants[4].drawString(g, drop.getName(), drop.x, drop.y + 8, 2);
            }
        }
        for (int i = 0; i < MessageBubble.bubbles.size(); i++) {
            ((MessageBubble) MessageBubble.bubbles.elementAt(i)).paint(g);
            // The clip is set again after each bubble; in translated space the visible screen
            // starts at (cameraX, cameraY).
            g.setClip(cameraX, cameraY, Game.screenWidth, Game.screenHeight);
        }
        if (this.target != null) {
            g.setColor(0xFFE97F);
            // A 20 by 8 ellipse at the target's feet.
            g.drawArc(this.target.x - 10, this.target.y - 4, 20, 8, 0, 360);
        }
        // Cancels the whole current translation, not just the camera offset, so any translation
        // left by drawing is undone too.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        if (this.hudVisible) {
            this.paintHud(g);
        }
        this.panel.paint(g);
        MapPopup.instance.paint(g);
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        GameMenu.instance.draw(g);
        // The soft key labels show only when no overlay is open, since overlays draw their own.
        if (!GameMenu.instance.visible && !MapPopup.instance.visible && !this.panel.visible) {
            Fonts.softKey.drawString(g, "Menu", 3, Game.screenHeight - softKeyBarHeight, 0);
            Fonts.softKey.drawString(g, "Mục tiêu", Game.screenWidth - 3, Game.screenHeight - softKeyBarHeight, 1);
        }
    }

    private void paintHud(Graphics g) {
        Combatant c = this.character;
        Fonts.variants[4].drawString(g, c.name, 4, 2, 0);
        this.paintBar(g, 4, 16, c.stamina, c.maxHp, 0xD02020);
        this.paintBar(g, 4, 22, c.mp, c.maxMp, 0x2040D0);
        if (this.target != null) {
            Fonts.variants[0].drawString(g, this.target.getName(), Game.screenWidth - 4, 2, 1);
            if (this.target instanceof BattleUnit) {
                Fonts.variants[1].drawString(g, "HP " + ((BattleUnit) this.target).hp, Game.screenWidth - 4, 16, 1);
            }
        }
        // Slots are 22 pixels apart, so five slots span 110 pixels starting 55 left of centre;
        // each is clipped to its 20 by 20 box.
        int barX = Game.centerX - this.quickSlots.length * 11;
        int barY = Game.screenHeight - softKeyBarHeight - 24;
        for (int i = 0; i < this.quickSlots.length; i++) {
            g.setColor(0x422400);
            g.fillRect(barX + i * 22 - 2, barY - 2, 20, 20);
            g.setClip(barX + i * 22 - 2, barY - 2, 20, 20);
            this.quickSlots[i].draw(g, barX + i * 22, barY);
            g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        }
        if (this.chatVisible) {
            int lineHeight = Fonts.variants[0].font.getHeight();
            // Shows up to the five newest messages, oldest on top, stacked upward from the quick
            // bar. Channel 0 uses variant 4, and a message with an empty sender shows its text
            // alone.
            int n = Math.min(ChatPanel.messages.size(), 5);
            for (int i = 0; i < n; i++) {
                ChatMessage m = (ChatMessage) ChatPanel.messages.elementAt(ChatPanel.messages.size() - n + i);
                Fonts.variants[m.channel == 0 ? 4 : 0].drawString(g, m.from.length() > 0 ? m.from + ": " + m.text : m.text,
                        4, barY - (n - i) * lineHeight - 4, 0);
            }
        }
    }

    /**
     * A 60-pixel track with the value clamped to 0..max: 30 of 120 fills 15 pixels. With max 0
     * only the track is drawn, which avoids dividing by zero.
     */
    private void paintBar(Graphics g, int x, int y, int value, int max, int color) {
        g.setColor(0x303030);
        g.fillRect(x, y, 60, 4);
        if (max > 0) {
            g.setColor(color);
            g.fillRect(x, y, 60 * Math.max(0, Math.min(value, max)) / max, 4);
        }
    }

    /**
     * World messages of the session; the layouts are in the table of stubs/server/GameServer.java.
     */
    public final void handle(int type, DataInputStream in) throws IOException {
        switch (type) {
        // Fields are read in the server's order: map, x, y, id, name, class, max HP, max MP and
        // gold. Quick slots load after enter because their keys need the id just read.
        case 14: {
            int map = in.readShort();
            int x = in.readShort();
            int y = in.readShort();
            this.character.id = in.readShort();
            this.character.name = in.readUTF();
            this.character.setClass(in.readUnsignedByte());
            this.character.maxHp = in.readInt();
            this.character.stamina = this.character.maxHp;
            this.character.setHp(this.character.maxHp);
            this.character.maxMp = in.readInt();
            this.character.mp = this.character.maxMp;
            this.character.currencies[0] = in.readInt();
            Game.closeDialog();
            this.enter(map, x, y);
            this.loadQuickSlots();
            break;
        }
        // Kind 0 builds a Combatant and any other kind a HitEffectSprite. After the look byte,
        // only a Combatant reads its outlaw flag and fight time, so the layout depends on the
        // kind.
        case 15: {
            int kind = in.readUnsignedByte();
            BattleUnit unit;
            if (kind == 0) {
                unit = new Combatant();
            } else {
                unit = new HitEffectSprite();
            }
            unit.id = in.readShort();
            unit.name = in.readUTF();
            unit.x = in.readShort();
            unit.y = in.readShort();
            unit.stamina = in.readInt();
            unit.setHp(unit.stamina);
            int look = in.readUnsignedByte();
            if (unit instanceof Combatant) {
                ((Combatant) unit).setClass(look);
                ((Combatant) unit).maxHp = unit.stamina;
                ((Combatant) unit).isCriminal = in.readBoolean();
                ((Combatant) unit).combatTime = in.readUnsignedByte();
            } else {
                ((Unit) unit).spriteId = look;
            }
            Actor old = this.find(unit.id);
            if (old == this.character) {
                // The player's own frame brings only its outlaw and fight state.
                this.character.isCriminal = ((Combatant) unit).isCriminal;
                this.character.combatTime = ((Combatant) unit).combatTime;
                break;
            }
            // Target and talk partner are moved to the new object so they stay on the replaced
            // actor.
            if (old != null) {
                this.actors.removeElement(old);
                this.target = this.target == old ? unit : this.target;
                this.talkPartner = this.talkPartner == old ? unit : this.talkPartner;
            }
            this.actors.addElement(unit);
            break;
        }
        // The player's own character is never removed by this message.
        case 16: {
            Actor a = this.find(in.readShort());
            if (a != null && a != this.character) {
                a.removed = true;
            }
            break;
        }
        // Both coordinates are read even for an unknown id so the stream stays aligned; the actor
        // jumps without easing.
        case 17: {
            Actor a = this.find(in.readShort());
            int x = in.readShort();
            int y = in.readShort();
            if (a != null) {
                a.x = x;
                a.y = y;
            }
            break;
        }
        // If the player is already talking to the quest NPC, the quest action runs at once.
        case 45: {
            this.questNpcId = in.readUnsignedByte();
            this.questInfo = new String[in.readUnsignedByte()];
            for (int i = 0; i < this.questInfo.length; i++) {
                this.questInfo[i] = in.readUTF();
            }
            this.character.dialogLines = this.questInfo;
            Npc npc = this.findNpc(this.questNpcId);
            if (npc != null && npc == this.talkPartner) {
                new QuestAction(this, npc).run();
            }
            break;
        }
        case 46: {
            Combatant c = this.character;
            c.questAccepted = in.readBoolean();
            Game.quest.title = in.readUTF();
            Game.quest.lines = new String[in.readUnsignedByte()];
            for (int i = 0; i < Game.quest.lines.length; i++) {
                Game.quest.lines[i] = in.readUTF();
            }
            int steps = in.readUnsignedByte();
            // With no step the quest NPC is none, so QuestAction never matches an NPC's kind.
            c.questIds = new int[Math.max(steps, 1)];
            c.questNpcIds = new int[Math.max(steps, 1)];
            c.questNpcIds[0] = -1;
            c.questDialogs = new String[steps][];
            // With three steps the loop overwrites the -1 placed in questNpcIds[0].
            for (int i = 0; i < steps; i++) {
                c.questIds[i] = in.readShort();
                c.questNpcIds[i] = in.readUnsignedByte();
                c.questDialogs[i] = new String[in.readUnsignedByte()];
                for (int j = 0; j < c.questDialogs[i].length; j++) {
                    c.questDialogs[i][j] = in.readUTF();
                }
            }
            // The quest starts again from its first step.
            c.questIndex = 0;
            c.questDialogActive = steps > 0;
            // A quest talk going on ends with the quest it belonged to.
            this.questDialogSent = false;
            if (!c.questAccepted) {
                this.questInfo = null;
            }
            break;
        }
        // All fields are read before the null check so nothing is left unread. An attacking Unit
        // with look 0 uses effect 0, and any other look uses effect 3.
        case 31: {
            BattleUnit attacker = (BattleUnit) this.find(in.readShort());
            BattleUnit hit = (BattleUnit) this.find(in.readShort());
            int damage = in.readInt();
            byte effect = in.readByte();
            int left = in.readInt();
            if (attacker == null || hit == null) {
                break;
            }
            if (attacker instanceof Combatant) {
                ((Combatant) attacker).attack(hit, damage, effect);
            } else {
                int look = ((Unit) attacker).spriteId;
                ((Unit) attacker).setup(hit, damage, (byte) (look == 0 ? 0 : 3), (byte) 0);
            }
            // A Unit shows the new life after a 15-frame delay and handles its defeat at 0; any
            // other actor takes the life at once and faints at 0 or below.
            if (hit instanceof Unit) {
                // The new life shows once the projectile has had time to arrive.
                ((Unit) hit).damage = left;
                ((Unit) hit).hitTimer = 15;
                if (left == 0) {
                    ((Unit) hit).handleEvent(attacker);
                }
            } else {
                hit.stamina = left;
                hit.setHp(left);
                if (left <= 0) {
                    hit.startFaint();
                }
            }
            break;
        }
        // Status 1 stuns, and status 2 poisons for 2 damage with interval 1 over the given
        // seconds. Any other status only shows effect 20+status.
        case 33: {
            BattleUnit unit = (BattleUnit) this.find(in.readShort());
            int status = in.readUnsignedByte();
            int seconds = in.readUnsignedByte();
            if (unit == null) {
                break;
            }
            if (status == 1) {
                unit.startStun();
            } else if (status == 2) {
                unit.poisonInterval = 1;
                unit.poisonDamage = 2;
                unit.remainingTime = (short) seconds;
                unit.lastPoisonTime = System.currentTimeMillis();
            }
            TimedEffect buff = new TimedEffect(unit.x, unit.y - 40, 20 + status);
            buff.setSeconds(seconds);
            EffectList.effects.addElement(buff);
            // The player's own copy also goes into buffs so it follows the head.
            if (unit == this.character) {
                this.buffs.addElement(buff);
            }
            break;
        }
        // Kind 3 is an IconSprite and any other kind a MapMarker, with the kind kept as actorType.
        // Java evaluates arguments left to right, so the four shorts are read in order.
        case 35: {
            int kind = in.readUnsignedByte();
            MovingSprite drop = kind == 3 ? (MovingSprite) new IconSprite() : new MapMarker();
            drop.actorType = kind;
            drop.setKind(in.readByte());
            drop.launch(in.readShort(), in.readShort(), in.readShort(), in.readShort());
            this.actors.addElement(drop);
            break;
        }
        // Replaces the shared frame list as a whole.
        case 47: {
            FrameData list = new FrameData();
            list.frameIds = new int[in.readUnsignedByte()];
            for (int i = 0; i < list.frameIds.length; i++) {
                list.frameIds[i] = in.readUnsignedByte();
            }
            Resources.frameData = list;
            break;
        }
        // The rest of the message is kept as packet 48 for the join action, and each answer gets
        // its own fresh packet 49.
        case 48: {
            short inviter = in.readShort();
            String name = in.readUTF();
            int level = in.readUnsignedByte();
            short leader = in.readShort();
            Packet members = new Packet((byte) 48, readRest(in));
            Game.showChoice(name + " mời bạn vào nhóm.", new JoinPartyAction(this, new Packet((byte) 49), inviter, name, level,
                    leader, members), new DeclinePartyAction(this, new Packet((byte) 49), inviter));
            break;
        }
        // A queued invite is sent only after the leader id arrives.
        case 51:
            this.character.partyLeaderId = in.readShort();
            if (pendingInviteId != -1) {
                this.session.invitePlayer(pendingInviteId);
                pendingInviteId = -1;
            }
            break;
        // Every entry is read even after a mismatch, and the player is asked only when the count
        // or any host or port differs from the stored list.
        case 90: {
            String[] ips = new String[in.readUnsignedByte()];
            short[] ports = new short[ips.length];
            boolean same = ips.length == LoginScreen.serverIps.length;
            for (int i = 0; i < ips.length; i++) {
                ips[i] = in.readUTF();
                ports[i] = in.readShort();
                same = same && ips[i].equals(LoginScreen.serverIps[i]) && ports[i] == LoginScreen.serverPorts[i];
            }
            if (!same) {
                Game.showChoice("Có danh sách máy chủ mới. Cập nhật và chọn lại máy chủ?",
                        new SaveServerListAction(this, ips, ports), new ClearDialogAction(this));
            }
            break;
        }
        // Kind 0 offers a choice to return to the lobby; kind 1 returns to the menu after a delay,
        // and any other kind exits the game after a delay.
        case 91: {
            int kind = in.readUnsignedByte();
            String text = in.readUTF();
            if (kind == 0) {
                Game.showChoice(text, new ReturnToLobbyAction(this), new ClearDialogAction(this));
            } else if (kind == 1) {
                Game.showDelayedAction(text, new ReturnToMenuAction(this));
            } else {
                Game.showDelayedAction(text, new ExitGameAction(this));
            }
            break;
        }
        // Messages not handled here go to the panel.
        default:
            this.panel.handle(type, in);
        }
    }

    /**
     * Copies as many bytes as available reports as remaining.
     */
    static byte[] readRest(DataInputStream in) throws IOException {
        byte[] rest = new byte[in.available()];
        in.readFully(rest);
        return rest;
    }
}
