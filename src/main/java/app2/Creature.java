/*
 * A monster of MIDlet B. attack starts its strike: after a few frames its wand spell flies at the
 * target. When its life reaches 0 it fades for 20 frames and leaves the map.
 */
package app2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Creature extends CombatUnit {
    public static int instanceCount;
    public static Vector all;
    public static Vector cache;
    public static int selectedId;
    public static Vector templates;
    public static Vector names;
    public static Vector sprites;

    public int look;
    /**
     * Frames until the wand spell leaves: attack sets 6 and tick counts it down, so the spell is
     * drawn on the sixth tick after attack; 0 means no strike is pending.
     */
    private int strikeIn;
    /**
     * Frames left of the death fade: die sets 20, tick clears active when it reaches 0, and
     * GameView.update then drops the creature from its sprites.
     */
    private int fading;
    private final DuaPhepSkill skill = new DuaPhepSkill();

    static {
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        all = new Vector();
        cache = new Vector();
        templates = new Vector();
        names = new Vector();
        sprites = new Vector();
    }

    public Creature() {
        this.active = true;
        instanceCount++;
    }

    public final void tick() {
        this.updatePhysics();
        if (this.strikeIn > 0 && --this.strikeIn == 0) {
            this.skill.draw(this);
        }
        if (this.fading > 0 && --this.fading == 0) {
            this.active = false;
        }
    }

    public final void setLevel(int level) {
        this.speed = (short) level;
    }

    /**
     * Only the target, damage and direction are kept; x, y, effect and attacker are ignored, and a
     * second attack before the strike restarts the 6-frame count.
     */
    public final void attack(int x, int y, int value, int dir, byte effect, CombatUnit attacker, CombatUnit target) {
        this.target = target;
        this.damage = value;
        this.direction = dir;
        this.strikeIn = 6;
    }

    public final void die() {
        this.fading = 20;
    }

    public final void render(Graphics g) {
        // Frames where fading % 4 is 0 or 1 are skipped, so the creature blinks: at 20, 17 and 16
        // it is hidden, at 19 and 18 shown.
        if (this.fading > 0 && this.fading % 4 < 2) {
            return;
        }
        int px = this.x + this.offsetX;
        int py = this.y + this.offsetY;
        if (Bootstrap.monsterImages[this.look % 2] != null) {
            g.drawRegion(Bootstrap.monsterImages[this.look % 2], 0, 0, 24, 24, 0, px - 12, py - 24, 0);
        }
        TextRenderer.numberFonts[1].draw(g, this.name, px, py - 38, 2);
    }
}
