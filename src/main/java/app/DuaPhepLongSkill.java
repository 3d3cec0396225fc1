/*
 * Runs a single-shot cast for a Combatant, one tick per update call, and holds its final pose
 * longer than the short cast does; apply has no effect.
 */
package app;

// Plays a longer casting animation and launches one effect of kind 0 at step 3.
public final class DuaPhepLongSkill extends Skill {
    private int[] offsetX = new int[]{-2, 2, -8, 8};
    private int[] offsetY = new int[]{-10, -30, -10, -10};

    public DuaPhepLongSkill() {
        super("DuaPhep", -1);
    }

    public final void apply(Unit unit) {
    }

    public final void update(Combatant combatant) {
        if (combatant.attackTarget == null) {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
            return;
        }
        combatant.pose = 4;
        // Tick 18 ends the cast. After the frames 4 to 6 shown on ticks 0 to 5, frame 7 with pose
        // 5 is held for ticks 6 to 17.
        if (combatant.actionTick == 18) {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
        } else if (combatant.actionTick < 6 || combatant.actionTick >= 18) {
            if (combatant.actionTick == 5 || combatant.actionTick == 4) {
                combatant.pose = 5;
                combatant.frame = 6;
            } else if (combatant.actionTick == 3 || combatant.actionTick == 2) {
                combatant.pose = 4;
                combatant.frame = 5;
            } else {
                combatant.pose = 4;
                combatant.frame = 4;
            }
        } else {
            combatant.pose = 5;
            combatant.frame = 7;
        }
        // The single effect carries the full attackPower and starts from the offset for the
        // combatant's direction.
        if (combatant.actionTick == 3) {
            Game.instance.launchEffect(0, combatant, combatant.attackTarget, combatant.x + this.offsetX[combatant.direction], combatant.y + this.offsetY[combatant.direction], combatant.attackPower, combatant.attackKind);
        }
        ++combatant.actionTick;
    }
}
