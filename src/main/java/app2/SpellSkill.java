/*
 * Plays a single-shot spell for a Character. Frames 0 to 5 step through poses 4 and 5, frames 6 to
 * 17 hold animation 7 and frame 18 ends the action. Frame 3 casts once with the full damage.
 */
package app2;

public final class SpellSkill extends SpellBase {

    private int[] offsetX = {-2, 2, -8, 8};
    private int[] offsetY = {-10, -30, -10, -10};

    public SpellSkill() {
        super("DuaPhep", -1);
    }

    public final void handleEvent(Event evt) {
    }

    public final void update(Character c) {
        if (c.target == null) {
            c.action = 0;
            c.actionFrame = 0;
            c.animation = -1;
            return;
        }
        c.pose = 4;
        if (c.actionFrame == 18) {
            c.action = 0;
            c.actionFrame = 0;
            c.animation = -1;
        } else if (c.actionFrame >= 6 && c.actionFrame < 18) {
            c.pose = 5;
            c.animation = 7;
        } else if (c.actionFrame == 5 || c.actionFrame == 4) {
            c.pose = 5;
            c.animation = 6;
        } else if (c.actionFrame == 3 || c.actionFrame == 2) {
            c.pose = 4;
            c.animation = 5;
        } else {
            c.pose = 4;
            c.animation = 4;
        }
        // The cast origin is offset by c.direction, which must be 0 to 3 to index the offset
        // tables.
        if (c.actionFrame == 3) {
            Game.view.castSpell(0, c, c.target, c.x + this.offsetX[c.direction], c.y + this.offsetY[c.direction], c.damage, c.effect);
        }

        c.actionFrame++;
    }
}
