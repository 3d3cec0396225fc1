/*
 * Plays a multi-shot spell for a Character, advancing one frame per update call. The frame counter
 * picks the pose and the animation. At frame 3 a spell is cast at an angle chosen by direction and
 * shot index. The number of shots comes from the stage given to setStage, which getShotTotal turns
 * into shotTotal. shotCount tracks how many shots have fired in the current action.
 */
package app2;

public final class SpellThreeSkill extends SpellBase {
	
	/**
	 * Cast origin offsets are added to the caster's x and y and indexed by c.direction, so
	 * direction must be 0 to 3.
	 */
	private int[] offsetX = {-2, 2, -8, 8};
    private int[] offsetY = {-10, -30, -10, -10};
    private int stage; //ky nang so may
    private byte shotCount;
    /**
     * Stays 1 until getShotTotal maps a known stage. update divides damage by it and stops
     * replaying frames once shotCount reaches it.
     */
    private byte shotTotal = 1;

    public SpellThreeSkill() {
        super("DuaPhep3", -1);
        int[] startDelays = {0, 20, 20, 0, 0, 20, 20, 20, 20};
        int[] endDelays = {0, 0, 0, 20, 20, 20, 20, 20, 20};
        // Shot angles per direction and stage; built here but not used afterwards
        int[][][] stageAngles = {
            {   {90, 315, 225},
			{90, 315, 235},
			{90, 315, 225},
			{90, 315, 225, 270},
			{90, 315, 225, 270},
			{90, 315, 225, 270, 45},
			{90, 315, 225, 270, 45, 135},
			{90, 315, 225, 270, 45, 135, 180},
			{90, 315, 225, 270, 45, 135, 0}},
            {   {270, 135, 45},
			{270, 135, 45},
			{270, 135, 45},
			{270, 135, 45, 90},
			{270, 135, 45, 90},
			{270, 135, 45, 90, 315},
			{270, 135, 45, 90, 315, 235},
			{270, 135, 45, 90, 315, 235, 180},
			{270, 135, 45, 90, 315, 235, 0}},
            {   {180, 45, 315},
			{180, 45, 315},
			{180, 45, 315},
			{180, 45, 315, 0},
			{180, 45, 315, 0},
			{180, 45, 315, 0, 135},
			{180, 45, 315, 0, 135, 225},
			{180, 45, 315, 0, 135, 225, 270},
			{180, 45, 315, 0, 135, 225, 270, 90}},
            {   {0, 135, 225},
			{0, 135, 225},
			{0, 135, 225},
			{0, 135, 225, 180},
			{0, 135, 225, 180},
			{0, 135, 225, 180, 45},
			{0, 135, 225, 180, 45, 90},
			{0, 135, 225, 180, 45, 90, 270},
			{0, 135, 225, 180, 45, 90, 270, 315}}};
    }
   
    public final void setStage(int stage){
        this.stage = stage;
    }

    /**
     * Stages 1 to 3 give 3 shots and 4 and 5 give 4, then one more per stage up to 8 shots at
     * stage 9. Any other stage keeps the previous value.
     */
    public final int getShotTotal() {
        switch(stage){
            case 1:
            case 2:
            case 3:
                shotTotal = 3;
                break;
            case 4:
            case 5:
                shotTotal = 4;
                break;
            case 6:
                shotTotal = 5;
                break;
            case 7:
                shotTotal = 6;
                break;
            case 8:
                shotTotal = 7;
                break;
	    case 9:
		shotTotal = 8;
                break;
        }
        return shotTotal;
    }

    public final void update(Character c) {
        
        // Without a target the action is abandoned, the animation is cleared and the next cast
        // starts from its first shot.
        if (c.target == null) {
            c.action = 0;
            c.actionFrame = 0;
            c.animation = -1;
            shotCount = 0;
            return;
        }
        c.pose = 4;
        if (c.actionFrame == 8) {
            c.action = 0;
            c.actionFrame = 0;
            c.animation = -1;
            shotCount = 0;
        } else if (c.actionFrame >= 6 && c.actionFrame < 8) {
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
        // After each shot the counter goes back to 0 and is raised to 1 below, so frames 1 to 3
        // replay until every shot is out. With shotTotal 3 the frames run 0 to 3, 1 to 3, 1 to 3,
        // then 4 to 8.
        if (c.actionFrame == 3) {
            // Shot angle per direction and shot index
            short[][] shotAngles = {
                {90, 315, 225, 270, 315, 225, 90, 315, 225, 315, 225},
                {270, 135, 45, 90, 135, 45, 270, 135, 45, 135, 45},
                {180, 45, 315, 180, 45, 315, 180, 45, 315, 45, 315},
                {0, 135, 225, 0, 135, 225, 0, 135, 225, 135, 225}
            };
            // Damage is split by integer division, so 100 damage over 3 shots gives 33 per shot.
            Game.view.castSpellAtAngle(3, c, c.target, c.x + offsetX[c.direction], c.y + offsetY[c.direction], c.damage / shotTotal, c.effect, shotAngles[c.direction][shotCount]);

            shotCount++;
            if (shotCount < shotTotal) {
                c.actionFrame = 0;
            }
        }
        c.actionFrame++;
    }

    public final void handleEvent(Event evt) {
    }
}
