/*
 * MIDlet B's world screen. sprites holds what stands on the map, the player's character first.
 * update walks the player with the arrows or 2468 (blocked tiles stop it); Fire attacks the
 * monster in focus; the right soft key moves the focus; the left soft key opens the game menu;
 * 1 and 3 cast the quick bar's skills, 7, 9 and 0 use its items; run opens the skill list of
 * the menu. paint draws the map around the
 * player, the sprites, the spells and the bar. handle takes the world messages of the session.
 */
package app2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameView extends Screen implements Callback {
    /**
     * Key slots of the quick bar: quickSlots[i] answers to QUICK_KEYS[i], so keys 1 and 3 drive
     * slots 0 and 1, keys 7, 9 and 0 slots 2 to 4.
     */
    private static final int[] QUICK_KEYS = { 1, 3, 7, 9, 0 };
    /**
     * An id waiting for a party invite, -1 for none; message 51 sends the invite once a party id
     * arrives and resets it to -1.
     */
    public static short invitedId;

    public Character player = new Character();
    public Session session = Session.getInstance();
    public CombatUnit focusTarget;
    public SkillBar skillBar = new SkillBar();
    public ItemManager items = new ItemManager();
    /**
     * Holds CombatUnits and map sprites; update and paint treat every element that is not an Actor
     * as a Sprite.
     */
    public Vector sprites = new Vector();
    /**
     * The visible window in 16-pixel tiles, set at the end of update; right and bottom are one
     * past the last column and row and never exceed the map size.
     */
    public int viewLeft;
    public int viewRight;
    public int viewTop;
    public int viewBottom;
    /**
     * Map pixel at the top left of the screen; paint translates by its negative so the world can
     * be drawn in map coordinates.
     */
    private int cameraX;
    private int cameraY;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        invitedId = -1;
    }

    // Enters the map the server names (message 14), with the player where it says.
    public final void enter(DataInputStream in) throws IOException {
        // The fields are read in the order the message lays them out: map, position, id, name,
        // class, maximum life, an unused int, then gold.
        int map = in.readShort();
        this.player.x = in.readShort();
        this.player.y = in.readShort();
        this.player.id = in.readShort();
        this.player.name = in.readUTF();
        this.player.setClass(in.readUnsignedByte());
        this.player.maxHp = in.readInt();
        this.player.stamina = this.player.maxHp;
        this.player.setHp(this.player.maxHp);
        // Read and dropped so that gold comes from the right place in the stream.
        in.readInt();
        this.player.gold[0] = in.readInt();
        this.player.active = true;
        // A poison taken before a fall does not follow into the new world.
        this.player.poisonInterval = 0;
        this.focusTarget = null;
        // Both effect lists are emptied so spells and numbers from the old map do not keep flying
        // on the new one.
        EffectList.sharedList.removeAllElements();
        EffectList.pendingList.removeAllElements();
        TileMap.loadMap(map);
        // Each quick slot is restored from RecordStorage under the player's id: type 1 binds skill
        // mapTo, type 2 item mapTo. With type -1 the slot takes its default: slots 0 and 1 skills
        // 0 and 1, slot 2 item 0, slot 3 item 3; slot 4 and any other type are switched off.
        for (int i = 0; i < this.player.quickSlots.length; i++) {
            int type = RecordStorage.loadByte(this.player.id + "_qstype" + i);
            int mapTo = RecordStorage.loadByte(this.player.id + "_qsmapto" + i);
            // && binds tighter than ||, so -1 only counts here for slots 0 and 1; slot 2 with type
            // -1 falls to the item branch and gets item 0.
            if (type == 1 || type == -1 && i < 2) {
                this.player.quickSlots[i].activate(type == 1 ? mapTo : i, QUICK_KEYS[i]);
            } else if (type == 2 || type == -1 && i < 4) {
                this.player.quickSlots[i].setItem(type == 2 ? mapTo : i == 2 ? 0 : 3);
            } else {
                this.player.quickSlots[i].deactivate();
            }
        }
        Game.dialog = null;
        // The camera is centered without clamping; the next update clamps it to the map.
        this.cameraX = this.player.x - Game.width / 2;
        this.cameraY = this.player.y - Game.height / 2;
        Navigator.getInstance().home();
        Navigator.getInstance().show(this);
    }

    /**
     * A linear search returning the first CombatUnit whose id matches, or null when no unit has
     * it.
     */
    public final CombatUnit find(int id) {
        for (int i = 0; i < this.sprites.size(); i++) {
            Object o = this.sprites.elementAt(i);
            if (o instanceof CombatUnit && ((CombatUnit) o).id == id) {
                return (CombatUnit) o;
            }
        }
        return null;
    }

    // A spell from (x, y) flying at the target with the damage and status it carries.
    public final void castSpell(int kind, Actor caster, CombatUnit target, int x, int y, int damage, byte effect) {
        // Without a target no effect is made, since an Effect with no target would play in place
        // instead of flying.
        if (target == null) {
            return;
        }
        Effect spell = new Effect(kind, x, y);
        spell.target = target;
        spell.value = damage;
        spell.status = effect;
        EffectList.sharedList.addElement(spell);
    }

    // One shot of a volley: it leaves 12 pixels out along its angle, then flies at the target.
    public final void castSpellAtAngle(int kind, CombatUnit caster, CombatUnit target, int x, int y, int damage, byte effect, int angle) {
        // The angle is in degrees; each offset is truncated to an int. At 0 the shot starts 12
        // pixels to the right, at 90 it starts 12 pixels lower, since cos 90° times 12 truncates
        // to 0.
        double a = Math.toRadians(angle);
        this.castSpell(kind, caster, target, x + (int) (Math.cos(a) * 12), y + (int) (Math.sin(a) * 12), damage, effect);
    }

    // The link dropped while playing: reconnect, or stay and leave through the menu.
    public final void lostLink() {
        Game.showChoice("Mất kết nối với máy chủ. Kết nối lại?", new ReconnectCommand(this), new CloseDialogCommand(this));
    }

    /**
     * At most one of menu, target change and Fire is taken per frame, in that order; only when
     * none was pressed are the quick keys checked, and several of them can fire in the same frame.
     */
    public final void update() {
        if (Game.pressed[12]) {
            this.openMenu();
        } else if (Game.pressed[13]) {
            this.nextTarget();
        } else if (Game.pressed[5]) {
            // Fire with nothing in focus picks a unit first; only a Creature is attacked, so Fire
            // on a focused Character does nothing.
            if (this.focusTarget == null) {
                this.nextTarget();
            }
            if (this.focusTarget instanceof Creature) {
                this.session.attack(this.focusTarget.id, 0);
            }
        } else {
            for (int i = 0; i < QUICK_KEYS.length; i++) {
                if (Game.pressed[QUICK_KEYS[i]]) {
                    this.useSlot(this.player.quickSlots[i]);
                }
            }
        }
        // Presses no branch took are dropped here so they do not act on a later frame.
        Game.clearPressed();
        // Movement reads held keys, 4 pixels a frame; a horizontal key wins and the vertical one
        // is then ignored, so there is no diagonal step.
        int dx = Game.keys[4] ? -4 : Game.keys[6] ? 4 : 0;
        int dy = dx != 0 ? 0 : Game.keys[2] ? -4 : Game.keys[8] ? 4 : 0;
        if (dx != 0 || dy != 0) {
            // Direction codes 1 up, 0 down, 2 left, 3 right, as in Character.attack; the facing
            // changes even when walk refuses the step.
            this.player.direction = dy < 0 ? 1 : dy > 0 ? 0 : dx < 0 ? 2 : 3;
            this.walk(this.player.x + dx, this.player.y + dy);
        }
        // The list is walked from the end so removeElementAt does not shift an element that is
        // still to be visited; an inactive unit that was in focus leaves the focus empty.
        for (int i = this.sprites.size() - 1; i >= 0; i--) {
            Object o = this.sprites.elementAt(i);
            if (o instanceof Actor) {
                ((Actor) o).tick();
                if (!((Actor) o).active && o != this.player) {
                    this.sprites.removeElementAt(i);
                    if (o == this.focusTarget) {
                        this.focusTarget = null;
                    }
                }
            }
        }
        EffectList.sharedList.updateAll();
        EffectList.pendingList.updateAll();
        // Keeps the camera inside the map: on a 240-pixel-wide screen with the player at x 100,
        // 100 − 120 = −20 becomes 0. On a map narrower than the screen both bounds fall below 0
        // and the camera stays at 0.
        this.cameraX = Math.max(0, Math.min(this.player.x - Game.width / 2, TileMap.pixelWidth - Game.width));
        this.cameraY = Math.max(0, Math.min(this.player.y - Game.height / 2, TileMap.pixelHeight - Game.height));
        this.viewLeft = this.cameraX >> 4;
        this.viewTop = this.cameraY >> 4;
        // + binds tighter than >>, so the tile index is of cameraX + width: with cameraX 20 and
        // width 240, 260 >> 4 is 16 and viewRight is 17 unless the map is narrower.
        this.viewRight = Math.min(TileMap.mapWidth, (this.cameraX + Game.width >> 4) + 1);
        this.viewBottom = Math.min(TileMap.mapHeight, (this.cameraY + Game.height >> 4) + 1);
    }

    // The feet may not leave the map or stand on a blocked cell.
    public final boolean walk(int x, int y) {
        // With no tile flags loaded every step is refused; only the single point of the feet is
        // tested against the map edges and TileMap.isBlocked.
        if (TileMap.tileFlags == null || x < 0 || y < 0 || x >= TileMap.pixelWidth || y >= TileMap.pixelHeight
                || TileMap.isBlocked(x, y, 0)) {
            return false;
        }
        this.player.x = x;
        this.player.y = y;
        return true;
    }

    // The focus moves to the next fighting unit within 80 pixels.
    public final void nextTarget() {
        // Near means a Manhattan distance under 80 from the player.
        Vector near = new Vector();
        for (int i = 0; i < this.sprites.size(); i++) {
            Object o = this.sprites.elementAt(i);
            if (o instanceof CombatUnit && o != this.player
                    && Math.abs(((CombatUnit) o).x - this.player.x) + Math.abs(((CombatUnit) o).y - this.player.y) < 80) {
                near.addElement(o);
            }
        }
        // indexOf gives -1 when the focus is not among the near units, so (−1 + 1) % size picks
        // the first; with three near units and focus at index 2 it wraps to 0, and with none the
        // focus becomes null.
        int i = near.indexOf(this.focusTarget);
        this.focusTarget = near.size() == 0 ? null : (CombatUnit) near.elementAt((i + 1) % near.size());
    }

    /**
     * State 1 is a skill, state 2 an item; other states do nothing. Cooldowns are in milliseconds
     * and the use time is stored before the request is sent: skill 2 has 5000 ms, so after a use
     * at t a second use at t + 4000 is refused.
     */
    private void useSlot(SkillSlot slot) {
        long now = System.currentTimeMillis();
        if (slot.state == 1) {
            int s = slot.getSkillIndex();
            if (this.focusTarget instanceof Creature && now - this.player.skillUseTimes[s] >= this.player.skillCooldowns[s]) {
                this.player.skillUseTimes[s] = now;
                this.session.attack(this.focusTarget.id, s);
            }
        } else if (slot.state == 2) {
            int item = slot.getItemIndex();
            // An item needs a count above 0 and its cooldown, 2000 ms unless changed, since its
            // last use.
            if (this.player.itemCounts[item] > 0 && now - this.player.itemUseTimes[item] >= this.player.itemCooldowns[item]) {
                this.player.itemUseTimes[item] = now;
                this.session.useItem(item, this.player.id);
            }
        }
    }

    private void openMenu() {
        Menu menu = new Menu("Menu");
        // The party entries are offered only when the focus is another player's Character.
        if (this.focusTarget instanceof Character) {
            menu.add("Mời vào nhóm", new SendPacket48Command(this)).add("Gửi yêu cầu", new SendPacket66Command(this));
        }
        menu.add("Dùng bình HP", new UseItemCommand(this, 0)).add("Dùng bình MP", new UseItemAltCommand(this, 3));
        // The inventory and this view are entries themselves; choosing "Kỹ năng" runs run below to
        // open the skill list.
        menu.add("Hành trang", this.items).add("Kỹ năng", this);
        menu.add("Rời đi", new SendPacket81Command(this)).add("Đi xe", new SendPacket82Command(this));
        menu.add("Kết nối lại", new ReconnectCommand(this)).add("Đăng xuất", new LogoutCommand(this));
        menu.add("Thoát", new ExitCommand(this));
        menu.open();
    }

    // The skill list of the menu: each skill on the bar can be raised or lowered.
    public final void run() {
        // Two entries per skill: raise, labelled with its number from 1 and current level, and
        // lower.
        Menu menu = new Menu("Kỹ năng");
        for (short i = 0; i < this.skillBar.levels.length; i++) {
            menu.add("Tăng " + (i + 1) + " (" + this.skillBar.levels[i] + ")", new EnableSkillAction(this, i));
            menu.add("Giảm " + (i + 1), new DisableSkillAction(this, i));
        }
        menu.open();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Game.width, Game.height);
        g.setColor(0);
        g.fillRect(0, 0, Game.width, Game.height);
        g.translate(-this.cameraX, -this.cameraY);
        TileMap.drawMap(g);
        if (TileMap.mapTiles != null) {
            for (int i = 0; i < TileMap.mapTiles.length; i++) {
                TileMap.mapTiles[i].draw(g);
            }
        }
        for (int i = 0; i < this.sprites.size(); i++) {
            Object o = this.sprites.elementAt(i);
            if (o instanceof Actor) {
                ((Actor) o).render(g);
            } else {
                ((Sprite) o).draw(g);
            }
            // Map items also get their name drawn 8 pixels below their position.
            if (o instanceof MapItemSprite) {
                TextRenderer.numberFonts[3].draw(g, ((Sprite) o).getName(), ((Sprite) o).x, ((Sprite) o).y + 8, 2);
            }
        }
        if (this.focusTarget != null) {
            g.setColor(0xFFE97F);
            // The focus ring is a 20 by 8 ellipse around the unit's feet.
            g.drawArc(this.focusTarget.x - 10, this.focusTarget.y - 4, 20, 8, 0, 360);
        }
        EffectList.sharedList.drawAll(g);
        EffectList.pendingList.drawAll(g);
        // Subtracting the current translation returns to screen coordinates for the bar and
        // labels, whatever translation drawing left behind.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.width, Game.height);
        TextRenderer.numberFonts[0].draw(g, this.player.name + "  HP " + this.player.stamina + "  " + this.player.gold[0] + "$", 4, 2, 0);
        // Five boxes 22 pixels apart, 110 pixels in all, centered; each slot draws clipped to its
        // 20 by 20 box so an icon cannot spill into the next, and the full clip is restored after
        // each.
        int barX = Game.width / 2 - 55;
        int barY = Game.height - 44;
        for (int i = 0; i < this.player.quickSlots.length; i++) {
            g.setColor(0x422400);
            g.fillRect(barX + i * 22 - 2, barY - 2, 20, 20);
            g.setClip(barX + i * 22 - 2, barY - 2, 20, 20);
            this.player.quickSlots[i].draw(g, barX + i * 22, barY);
            g.setClip(0, 0, Game.width, Game.height);
        }
        // The labels match update: the left soft key opens the menu, the right one moves the
        // focus.
        int bottom = Game.height - TextRenderer.bold.font.getHeight() - 2;
        TextRenderer.bold.draw(g, "Menu", 3, bottom, 0);
        TextRenderer.bold.draw(g, "Mục tiêu", Game.width - 3, bottom, 1);
    }

    /**
     * World messages; the layouts are in the table of stubs/server/GameServer.java.
     */
    public final void handle(int type, DataInputStream in) throws IOException {
        // Message types not listed here all go to the item manager.
        switch (type) {
        case 15: {
            // A first byte of 0 makes a Character, any other value a Creature; only a Character
            // reads the criminal flag and fight time after the look byte, so the stream layout
            // depends on that byte.
            CombatUnit unit = in.readUnsignedByte() == 0 ? (CombatUnit) new Character() : new Creature();
            unit.id = in.readShort();
            unit.name = in.readUTF();
            unit.x = in.readShort();
            unit.y = in.readShort();
            unit.stamina = in.readInt();
            unit.setHp(unit.stamina);
            int look = in.readUnsignedByte();
            if (unit instanceof Character) {
                ((Character) unit).setClass(look);
                ((Character) unit).criminal = in.readBoolean();
                ((Character) unit).fightTime = in.readUnsignedByte();
            } else {
                ((Creature) unit).look = look;
            }
            // A unit whose id is already shown replaces the old object, and the focus follows to
            // the new one if it was on the old.
            CombatUnit old = this.find(unit.id);
            if (old != null) {
                this.sprites.removeElement(old);
                this.focusTarget = this.focusTarget == old ? unit : this.focusTarget;
            }
            this.sprites.addElement(unit);
            break;
        }
        case 23: {
            in.readUnsignedByte();
            int n = in.readUnsignedByte();
            // The first byte is skipped; of n levels only as many as the bar holds are stored.
            for (int i = 0; i < n && i < this.skillBar.levels.length; i++) {
                this.skillBar.levels[i] = in.readUnsignedByte();
            }
            break;
        }
        case 16: {
            // The unit is only marked inactive; update removes it on its next pass.
            CombatUnit gone = this.find(in.readShort());
            if (gone != null) {
                gone.active = false;
            }
            break;
        }
        case 31: {
            // All five fields are read before the null check so the stream stays in step even when
            // either unit is unknown. The attacker then plays its cast toward the hit unit, whose
            // life becomes the value sent and which falls at 0 or below.
            CombatUnit attacker = this.find(in.readShort());
            CombatUnit hit = this.find(in.readShort());
            int damage = in.readInt();
            byte effect = in.readByte();
            int left = in.readInt();
            if (attacker == null || hit == null) {
                break;
            }
            attacker.attack(attacker.x, attacker.y, damage, attacker.direction, effect, attacker, hit);
            hit.stamina = left;
            hit.setHp(left);
            if (left <= 0) {
                hit.startKnockdown();
            }
            break;
        }
        case 33: {
            CombatUnit unit = this.find(in.readShort());
            // Both bytes are read before the null check. Status 2 poisons: damage 2 each interval
            // for the given seconds, timed from now; any other status makes the unit recoil.
            // Either way a timed effect of type 20 + status shows 40 pixels above it.
            int status = in.readUnsignedByte();
            int seconds = in.readUnsignedByte();
            if (unit == null) {
                break;
            }
            if (status == 2) {
                unit.poisonInterval = 1;
                unit.poisonDamage = 2;
                unit.remainingTime = (short) seconds;
                unit.lastPoisonTick = System.currentTimeMillis();
            } else {
                unit.startRecoil();
            }
            TimedEffect buff = new TimedEffect(20 + status, unit.x, unit.y - 40);
            buff.setDuration(seconds);
            EffectList.sharedList.addElement(buff);
            break;
        }
        case 35: {
            // A dropped item: a byte and two shorts are skipped, the type and position are kept,
            // and the height is set to 8.
            MapItemSprite drop = new MapItemSprite();
            in.readUnsignedByte();
            drop.type = in.readUnsignedByte();
            in.readShort();
            in.readShort();
            drop.x = in.readShort();
            drop.y = in.readShort();
            drop.height = 8;
            this.sprites.addElement(drop);
            break;
        }
        case 51:
            // Once the party id arrives, an invite that was waiting for it is sent and cleared.
            this.player.partyId = in.readShort();
            if (invitedId != -1) {
                this.session.inviteToParty(invitedId);
                invitedId = -1;
            }
            break;
        default:
            this.items.handle(type, in);
        }
    }
}
