/*
 * Runs a short cast for a Combatant that fires one effect of kind 3 at tick 3 and ends at tick 8.
 * apply fires the same effect kind from a Unit instead, with no animation.
 */
package app;

// Plays the casting animation and launches one effect of kind 3 at step 3.
public final class DuaPhepSkill extends Skill {
    // Launch offsets per facing direction
    private int[] offsetX = new int[]{-2, 2, -8, 8};
    private int[] offsetY = new int[]{-10, -30, -10, -10};

    public DuaPhepSkill() {
        super("DuaPhep", -1);
    }

    public final void apply(Unit unit) {
        // Aims at unit.owner from the offset for unit.direction, passing unit.layer and 0 where
        // update passes attackPower and attackKind.
        Game.instance.launchEffect(3, unit, unit.owner, unit.x + this.offsetX[unit.direction], unit.y + this.offsetY[unit.direction], unit.layer, (byte) 0);
    }

    public final void update(Combatant combatant) {
        if (combatant.attackTarget == null) {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
            return;
        }
        combatant.pose = 4;
        // Ticks 0-1 show frame 4, 2-3 frame 5, 4-5 frame 6 and 6-7 frame 7, the last two with pose
        // 5; tick 8 resets the action.
        if (combatant.actionTick == 8) {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
        } else if (combatant.actionTick < 6 || combatant.actionTick >= 8) {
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
        if (combatant.actionTick == 3) {
            Game.instance.launchEffect(3, combatant, combatant.attackTarget, combatant.x + this.offsetX[combatant.direction], combatant.y + this.offsetY[combatant.direction], combatant.attackPower, combatant.attackKind);
        }
        ++combatant.actionTick;
    }
}
