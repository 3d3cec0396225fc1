/*
 * Drives one skill's attack animation for a Combatant and places its effects relative to the
 * character. The constructor builds per-direction offsets (indexed by direction 0–3) and per-step
 * spawn offsets (indexed by step 0–7). update is called once per frame and walks the character's
 * step counter through 16 steps, setting the animation frame and speed as it goes. On step 9 it
 * adds the same sprite that apply adds, so both rely on character.direction staying within
 * 0–3.
 */
package app;

public final class SkillSpawner extends Skill {
	private int offsetX[] = new int[4];
	private int offsetY[] = new int[4];
	private int spawnDx[] = new int[8];
	private int spawnDy[] = new int[8];

	public SkillSpawner() {
		super("Dao2", -1);
		this.offsetX[0] = 20;
		this.offsetX[1] = 20;
		this.offsetY[2] = 20;
		this.offsetY[3] = 20;
		int angleTable[][] = { { 90, 315, 235 }, { 270, 125, 45 }, { 180, 45, 315 }, { 0, 125, 235 } };

		// These arrays replace the ones filled above and are the per-direction offsets both
		// methods use; direction 1, for instance, places the sprite at x + 2, y − 30.
		this.offsetX = new int[] { -2, 2, -8, 8 };
		this.offsetY = new int[] { -10, -30, -10, -10 };

		int spawnAngles[] = new int[8];
		spawnAngles[0] = -30;
		spawnAngles[1] = -15;
		spawnAngles[3] = 15;
		spawnAngles[4] = 30;
		spawnAngles[5] = 15;
		spawnAngles[7] = -15;
		// spawnDx and spawnDy pair up by step: at step 2 the text goes to (x + 0, y − 10 +
		// 20), and at step 6 to (x + 0, y − 10 − 20).
		spawnDx = spawnAngles;

		int spawnYTable[] = new int[8];
		spawnYTable[1] = 13;
		spawnYTable[2] = 20;
		spawnYTable[3] = 13;
		spawnYTable[5] = -13;
		spawnYTable[6] = -20;
		spawnYTable[7] = -13;
		spawnDy = spawnYTable;
	}

	/**
	 * Adds the skill sprite (type 4) at the character's position, offset by
	 * the character's direction.
	 * 
	 * @param character The character painting the effect
	 */
	public final void apply(Unit character) {
		Game.instance.launchEffect(4, character, character.owner, character.x + this.offsetX[character.direction],
				character.y + this.offsetY[character.direction], character.layer, (byte) 0);
	}

	/**
	 * Advances the 16-step attack animation, spawning effects on the early
	 * steps and the skill sprite on step 9.
	 * 
	 * @param character The character performing the skill
	 */
	public final void update(Combatant character) {
		// Without an owner the animation is cancelled: the counters reset and step is not
		// advanced.
		if (character.attackTarget == null) {
			character.action = 0;
			character.actionTick = 0;
			character.frame = -1;
		} else {
			character.pose = 4;
			// After this reset the increment at the end still runs, so the next tick starts at
			// step 1.
			if (character.actionTick == 16) {
				character.action = 0;
				character.actionTick = 0;
				character.frame = -1;
			} else {
				if (character.actionTick >= 14 && character.actionTick < 16) {
					character.pose = 5;
					character.frame = 7;
				} else if (character.actionTick == 13 || character.actionTick == 12) {
					character.pose = 5;
					character.frame = 6;
				} else if (character.actionTick == 11 || character.actionTick == 10) {
					character.pose = 4;
					character.frame = 5;
				} else {
					// Steps 0–3 add to the floating-text list and steps 4–7 add to the effect
					// list; steps 8 and 9 only set frame 4.
					if (character.actionTick < 4) {
						EffectList.floatingTexts.addElement(new Particle(
								character.x + this.spawnDx[character.actionTick],
								character.y - 10 + this.spawnDy[character.actionTick], 15));
					} else if (character.actionTick < 8) {
						EffectList.effects.addElement(new Particle(
								character.x + this.spawnDx[character.actionTick],
								character.y - 10 + this.spawnDy[character.actionTick], 15));
					}
					character.pose = 4;
					character.frame = 4;
				}
			}

			// Unlike apply, this passes the character's attack kind.
			if (character.actionTick == 9) {
				Game.instance.launchEffect(4, character, character.attackTarget,
						character.x + this.offsetX[character.direction],
						character.y + this.offsetY[character.direction], character.attackPower, character.attackKind);
			}

			++character.actionTick;
		}
	}
}
