/*
 * A player's character in MIDlet B, the player's own or another's. Its spell plays the cast from
 * action, actionFrame, animation and pose, and launches the effect with damage and effect. The
 * player's own one also carries gold, items, cooldowns, the quick bar, the talisman and party
 * state. It is drawn as a plain figure with its name above it.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public final class Character extends CombatUnit {
    public int action;
    public int actionFrame;
    public int animation = -1;
    public int pose;
    public byte effect;
    public SpellBase spell;
    public int level = 1;
    public int maxHp;

    public int fightTime;
    public boolean criminal;
    public boolean busy;
    public int partyId = -1;
    public int charClass;
    public int[] gold = new int[2];
    public long scarfWornAt;
    public byte talisman;
    public SkillSlot[] quickSlots = new SkillSlot[5];
    public long[] skillUseTimes = new long[5];
    public int[] skillCooldowns = new int[] { 1000, 3000, 5000, 8000, 10000 };
    public int[] itemCounts = new int[25];
    public long[] itemUseTimes = new long[25];
    public int[] itemCooldowns = new int[25];

    public Character() {
        this.active = true;
        for (int i = 0; i < this.quickSlots.length; i++) {
            this.quickSlots[i] = new SkillSlot();
        }
        for (int i = 0; i < this.itemCooldowns.length; i++) {
            this.itemCooldowns[i] = 2000;
        }
    }

    // Classes 0 and 1 cast one spell at a time, class 2 a volley, class 3 the wand.
    public final void setClass(int charClass) {
        this.charClass = charClass;
        if (charClass == 2) {
            SpellThreeSkill volley = new SpellThreeSkill();
            volley.setStage(3);
            volley.getShotTotal();
            this.spell = volley;
        } else {
            this.spell = charClass == 3 ? (SpellBase) new DuaPhepSkill() : new SpellSkill();
        }
    }

    // Ends the cast under way.
    public final void stopAction() {
        this.target = null;
        this.action = 0;
        this.actionFrame = 0;
        this.animation = -1;
    }

    public final void tick() {
        this.updatePhysics();
        if (this.stamina > 0) {
            this.updatePoison();
        }
        if (this.action != 0 && this.spell != null) {
            this.spell.update(this);
        }
        if (this.fightTime > 0) {
            this.fightTime--;
        }
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Turns toward the target and starts the cast; value is the damage the spell carries.
     */
    public final void attack(int x, int y, int value, int dir, byte effect, CombatUnit attacker, CombatUnit target) {
        int dx = target.x - this.x;
        int dy = target.y - this.y;
        this.direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 2 : 3) : (dy < 0 ? 1 : 0);
        this.target = target;
        this.damage = value;
        this.effect = effect;
        this.action = 1;
        this.actionFrame = 0;
        this.fightTime = 250;
    }

    public final void die() {
        if (this == Game.world.player) {
            Game.showChoice("Bạn đã bị hạ gục. Vào lại thế giới?", new LoadingCommand(this), new ClearDialogCommand(this));
        } else {
            super.die();
        }
    }

    public final void render(Graphics g) {
        int px = this.x + this.offsetX;
        int py = this.y + this.offsetY + (this.knockback >> 2);
        g.setColor(this == Game.world.player ? 0x3060FF : this.criminal ? 0xD02020 : 0x30B0E0);
        g.fillRect(px - 6, py - 24, 12, 24);
        if (this.animation >= 4) {
            g.setColor(0xFFE97F);
            g.fillRect(px - 2 + (this.direction == 2 ? -8 : this.direction == 3 ? 8 : 0), py - 16, 4, 4);
        }
        TextRenderer.numberFonts[0].draw(g, this.name, px, py - 38, 2);
    }
}
