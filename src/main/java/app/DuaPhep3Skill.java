/*
 * Runs a multi-shot cast for a Combatant, advancing one tick per update call. setStage stores a
 * stage. computeShotCount turns that stage into the volley size kept in shotCount. update reads
 * shotCount to split attackPower and to decide how often to rewind the tick counter. shotIndex
 * keeps the volley's progress between update calls and is reset when the cast ends or the target
 * is lost.
 */
package app;

// Plays the casting animation and launches a volley; each pass through step 3 fires one shot.
public final class DuaPhep3Skill extends Skill
{

    /**
     * Offsets are indexed by combatant.direction, which must be 0 to 3; for direction 1 the effect
     * starts at x+2, y-30.
     */
    private int[] offsetX = new int[]{-2, 2, -8, 8};
    private int[] offsetY = new int[]{-10, -30, -10, -10};

    private int stage;
    /**
     * Counts the shots fired in the current volley and picks the column of shotAngles.
     */
    private byte shotIndex;
    /**
     * Starts at 1 and is never set lower, so the attackPower division in update never divides by
     * zero.
     */
    private byte shotCount;


    public DuaPhep3Skill()
    {
        super("DuaPhep3", -1);
        int[] delaysFront = {0, 20, 20, 0, 0, 20, 20, 20, 20};
        int[] delaysBack = {0, 0, 0, 20, 20, 20, 20, 20, 20};
        int[][][] spreadAngles =
        {
            {
                {90, 315, 225},
                {90, 315, 235},
                {90, 315, 225},
                {90, 315, 225, 270},
                {90, 315, 225, 270},
                {90, 315, 225, 270, 45},
                {90, 315, 225, 270, 45, 135},
                {90, 315, 225, 270, 45, 135, 180},
                {90, 315, 225, 270, 45, 135, 0},
            },
            {
                {270, 135, 45},
                {270, 135, 45},
                {270, 135, 45},
                {270, 135, 45, 90},
                {270, 135, 45, 90},
                {270, 135, 45, 90, 315},
                {270, 135, 45, 90, 315, 235},
                {270, 135, 45, 90, 315, 235, 180},
                {270, 135, 45, 90, 315, 235, 0},
            },
            {
                {180, 45, 315},
                {180, 45, 315},
                {180, 45, 315},
                {180, 45, 315, 0},
                {180, 45, 315, 0},
                {180, 45, 315, 0, 135},
                {180, 45, 315, 0, 135, 225},
                {180, 45, 315, 0, 135, 225, 270},
                {180, 45, 315, 0, 135, 225, 270, 90},
            },
            {
                {0, 135, 225},
                {0, 135, 225},
                {0, 135, 225},
                {0, 135, 225, 180},
                {0, 135, 225, 180},
                {0, 135, 225, 180, 45},
                {0, 135, 225, 180, 45, 90},
                {0, 135, 225, 180, 45, 90, 270},
                {0, 135, 225, 180, 45, 90, 270, 315},
            },
        };
        shotCount = 1;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final int computeShotCount()
    {
        // Stages 1 to 9 map to 3 to 8 shots. Any other stage leaves shotCount unchanged, so stage
        // 0 after stage 6 still returns 5.
        switch(stage) {
            case 1:
            case 2:
            case 3:
                shotCount = 3;
                break;
            case 4:
            case 5:
                shotCount = 4;
                break;
            case 6:
                shotCount = 5;
                break;
            case 7:
                shotCount = 6;
                break;
            case 8:
                shotCount = 7;
                break;
            case 9:
                shotCount = 8;
                break;
            default:
        }
        return shotCount;
    }

    public final void update(Combatant combatant)
    {
        // Losing the target returns before the tick increment, so the next cast starts at tick 0
        // with shotIndex at 0.
        if(combatant.attackTarget == null)
        {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
            shotIndex = 0;
            return;
        }
        combatant.pose = 4;
        // Ticks 0-1 show frame 4, 2-3 frame 5, 4-5 frame 6 and 6-7 frame 7, the last two with pose
        // 5.
        if(combatant.actionTick == 8)
        {
            combatant.action = 0;
            combatant.actionTick = 0;
            combatant.frame = -1;
            shotIndex = 0;
        } else
        if(combatant.actionTick >= 6 && combatant.actionTick < 8)
        {
            combatant.pose = 5;
            combatant.frame = 7;
        } else
        if(combatant.actionTick == 5 || combatant.actionTick == 4)
        {
            combatant.pose = 5;
            combatant.frame = 6;
        } else
        if(combatant.actionTick == 3 || combatant.actionTick == 2)
        {
            combatant.pose = 4;
            combatant.frame = 5;
        } else
        {
            combatant.pose = 4;
            combatant.frame = 4;
        }
        if(combatant.actionTick == 3)
        {
            // Shot angle per facing direction, indexed by shot number
            short[][] shotAngles =
            {
                {90, 315, 225, 270, 315, 225, 90, 315, 225, 315, 225},
                {270, 135, 45, 90, 135, 45, 270, 135, 45, 135, 45},
                {180, 45, 315, 180, 45, 315, 180, 45, 315, 45, 315},
                {0, 135, 225, 0, 135, 225, 0, 135, 225, 135, 225},
            };
            // The row is the facing direction and the column the shot number, so direction 2 fires
            // at 180, then 45, then 315.
            short angle = shotAngles[combatant.direction][shotIndex];
            // Integer division splits the power, e.g. attackPower 100 over 3 shots gives 33 per
            // shot.
            Game.instance.launchEffect(3, combatant, combatant.attackTarget,
            combatant.x + offsetX[combatant.direction],
            combatant.y + offsetY[combatant.direction],
            combatant.attackPower/shotCount, combatant.attackKind, angle);
            shotIndex++;
            // Rewinding to 0 makes the increment below land on 1, so ticks 1 to 3 replay once for
            // each remaining shot; with 3 shots, tick 3 is reached three times before the cast
            // moves on toward tick 8.
            if (shotIndex < shotCount) {
                combatant.actionTick = 0;
            }
        }
        ++combatant.actionTick;
    }

    public final void apply(Unit unit) {}

}
