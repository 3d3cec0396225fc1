/*
 * A character: the player's own or another player's. Besides BattleUnit's stats it carries the
 * cast state its Skill animates (attackTarget, action, actionTick, frame, pose) and, for the
 * player, the items, cooldowns, quest and party state the session sends. It is drawn as a plain
 * figure with its name above it.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Combatant extends BattleUnit {
    public static int turn;
    public static Vector allies;
    public static Vector enemies;
    public static int selected;
    public static Vector effects;
    public static String[] icons;
    public static String[] names;

    public BattleUnit attackTarget;
    public int action;
    public int actionTick;
    public int frame = -1;
    public int pose;
    public int direction;
    public byte attackKind;
    public Skill skill;
    public int maxHp;
    public int mp;
    public int maxMp;

    public int combatTime;
    public boolean isCriminal;
    public int classId;
    public long[] skillLastUse = new long[5];
    public int[] skillCooldown = new int[] { 1000, 3000, 5000, 8000, 10000 };
    public int[] itemCount = new int[25];
    public int[] extraCounts = new int[25];
    public long[] itemLastUse = new long[25];
    public int[] itemCooldown = new int[25];
    public Vector items = new Vector();
    public int[] currencies = new int[2];
    public long scarfWornAt;
    public byte scarfId;

    public boolean questAccepted;
    public boolean questDialogActive;
    public String[][] questDialogs = new String[0][];
    public int questIndex;
    public int[] questIds = new int[0];
    public int[] questNpcIds = new int[0];
    public String[] dialogLines = new String[] { "1Chào bạn!" };

    public short inviterId = -1;
    public short partyLeaderId = -1;
    public boolean requestsBlocked;

    static {
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        turn = 0;
        allies = new Vector();
        enemies = new Vector();
        selected = 0;
        effects = new Vector();
        icons = new String[0];
        names = new String[] { "Kiếm sĩ", "Pháp sư", "Đạo sĩ", "Thích khách" };
    }

    public Combatant() {
        this.actorType = 0;
        this.height = 30;
        for (int i = 0; i < this.itemCooldown.length; i++) {
            this.itemCooldown[i] = 2000;
        }
    }

    // Each class casts its own skill: wand, long wand, wand volley or thrown blades.
    public final void setClass(int classId) {
        this.classId = classId;
        this.skill = SkillEffectFactory.create((byte) classId, (byte) 3);
    }

    /**
     * Turns toward the target and starts the cast; the skill launches the projectile with this
     * power and effect at its step.
     */
    public final void attack(BattleUnit target, int power, byte kind) {
        int dx = target.x - this.x;
        int dy = target.y - this.y;
        if (Game.abs(dx) > Game.abs(dy)) {
            this.direction = dx < 0 ? 2 : 3;
        } else {
            this.direction = dy < 0 ? 1 : 0;
        }
        this.attackDirection = (short) this.direction;
        this.attackTarget = target;
        this.attackPower = power;
        this.attackKind = kind;
        this.action = 1;
        this.actionTick = 0;
        this.combatTime = 250;
    }

    public final void addPartyMember(MenuItem member) {
        for (int i = 0; i < Party.members.size(); i++) {
            if (((MenuItem) Party.members.elementAt(i)).id == member.id) {
                return;
            }
        }
        Party.members.addElement(member);
    }

    // Elements 6 to 10 are what the trainer takes.
    public final boolean hasElements() {
        for (int i = 6; i <= 10; i++) {
            if (this.itemCount[i] > 0) {
                return true;
            }
        }
        return false;
    }

    // Coming back after a knock-out refills life and ends the poison before its tick can run.
    public final void reset() {
        if (this.stamina <= 0) {
            this.stamina = this.maxHp;
            this.setHp(this.maxHp);
            this.poisonInterval = 0;
        }
        super.reset();
    }

    public final void die() {
        if (this == Game.player.character) {
            Game.showChoice("Bạn đã bị hạ gục. Hồi sinh tại chỗ?", new DisconnectAction(this), new LogoutAction(this));
        } else {
            super.die();
        }
    }

    public final void update() {
        super.update();
        // BattleUnit's reset ticks the poison of a character still standing.
        if (this.stamina > 0) {
            super.reset();
        }
        if (this.action != 0 && this.skill != null) {
            this.skill.update(this);
        }
        if (this.combatTime > 0) {
            this.combatTime--;
        }
    }

    public final void draw(Graphics g) {
        int px = this.x + this.offsetX;
        int py = this.y + this.offsetY + (this.stunTimer >> 2);
        g.setColor(this == Game.player.character ? 0x3060FF : this.isCriminal ? 0xD02020 : 0x30B0E0);
        g.fillRect(px - 6, py - 24, 12, 24);
        if (this.frame >= 4) {
            // The arm reaches further out in the later cast frames.
            int reach = 4 + (this.frame - 4) * 3;
            int[] dx = { 0, 0, -1, 1 };
            int[] dy = { 1, -1, 0, 0 };
            g.setColor(0xFFE97F);
            g.drawLine(px, py - 14, px + dx[this.direction] * reach, py - 14 + dy[this.direction] * reach);
        }
        Fonts.variants[0].drawString(g, this.name, px, py - 38, 2);
    }
}
