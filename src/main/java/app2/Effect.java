/*
 * Something short-lived drawn over the map. Alone it plays its type's frames, one dot radius a
 * frame, and is done after the last. With a target it is a spell in flight: it moves 6 pixels a
 * frame toward the target and on arrival shows the damage, or MISS, and the status, and makes
 * the target flinch. With text it is a number or word rising from where it was put.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public class Effect {
    public static int[][] animations;
    public static String[] statusNames;
    private static final int[] COLORS = { 0xFFFFFF, 0xFF8000, 0xFF4000, 0xFFC000, 0x40A0FF, 0x80FF80 };

    public boolean done;
    public int type;
    public int frame;
    public int x;
    public int y;
    public CombatUnit target;
    public int value;
    public byte status;
    public String text;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        animations = new int[28][];
        for (int type = 0; type < animations.length; type++) {
            animations[type] = type < 20 ? new int[] { 2, 3, 4, 3, 2, 1 } : new int[] { 3, 4, 5, 4 };
        }
        statusNames = new String[] { "", "Choáng", "Trúng độc", "Bỏng" };
    }

    public Effect(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public void update() {
        if (this.text != null) {
            this.y -= 2;
            this.done = ++this.frame > 20;
        } else if (this.target != null) {
            this.fly();
        } else if (++this.frame >= animations[this.type].length) {
            this.frame = animations[this.type].length - 1;
            this.done = true;
        }
    }

    private void fly() {
        int dx = this.target.x - this.x;
        int dy = this.target.y - 12 - this.y;
        if (Math.abs(dx) <= 6 && Math.abs(dy) <= 6) {
            this.done = true;
            Effect t = new Effect(0, this.target.x, this.target.y - 30);
            t.text = this.value == 0 ? "MISS" : "-" + this.value;
            EffectList.pendingList.addElement(t);
            if (this.status != 0) {
                Effect s = new Effect(0, this.target.x, this.target.y - 44);
                s.text = statusNames[this.status % statusNames.length];
                EffectList.pendingList.addElement(s);
            }
            EffectList.pendingList.addElement(new Effect(11, this.target.x, this.target.y - 10));
            if (this.status == 1) {
                this.target.startRecoil();
            } else {
                this.target.startDodge();
            }
            return;
        }
        int d = Math.max(Math.abs(dx), Math.abs(dy));
        this.x += dx * 6 / d;
        this.y += dy * 6 / d;
        this.frame = (this.frame + 1) % animations[this.type].length;
    }

    public void draw(Graphics g) {
        if (this.text != null) {
            TextRenderer.numberFonts[this.value == 0 ? 0 : 1].draw(g, this.text, this.x, this.y, 2);
            return;
        }
        int r = animations[this.type][this.frame] + (this.target != null ? 2 : 0);
        g.setColor(COLORS[this.type % COLORS.length]);
        g.fillArc(this.x - r, this.y - r, r << 1, r << 1, 0, 360);
    }
}
