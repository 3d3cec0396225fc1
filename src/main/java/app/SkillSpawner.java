/*
 * Drives one skill's attack animation for a Combatant and places its effects relative to the
 * character. The constructor builds per-direction offsets (indexed by direction 0–3) and per-step
 * spawn offsets (indexed by step 0–7). tick is called once per frame and walks the character's
 * step counter through 16 steps, setting the animation frame and speed as it goes. On step 9 it
 * adds the same sprite that paintSprite adds, so both rely on character.direction staying within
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
		// methods use; direction 1, for instance, places the sprite at posX + 2, posY − 30.
		this.offsetX = new int[] { -2, 2, -8, 8 };
		this.offsetY = new int[] { -10, -30, -10, -10 };

		int spawnAngles[] = new int[8];
		spawnAngles[0] = -30;
		spawnAngles[1] = -15;
		spawnAngles[3] = 15;
		spawnAngles[4] = 30;
		spawnAngles[5] = 15;
		spawnAngles[7] = -15;
		// spawnDx and spawnDy pair up by step: at step 2 the text goes to (posX + 0, posY − 10 +
		// 20), and at step 6 to (posX + 0, posY − 10 − 20).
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
	public final void paintSprite(Unit character) {
		Game.player.addSprite(4, character, character.owner, character.posX + this.offsetX[character.direction],
				character.posY + this.offsetY[character.direction], character.layer, (byte) 0);
	}

	/**
	 * Advances the 16-step attack animation, spawning effects on the early
	 * steps and the skill sprite on step 9.
	 * 
	 * @param character The character performing the skill
	 */
	public final void tick(Combatant character) {
		// Without an owner the animation is cancelled: the counters reset and step is not
		// advanced.
		if (character.owner == null) {
			character.subStep = 0;
			character.step = 0;
			character.animFrame = -1;
		} else {
			character.animSpeed = 4;
			// After this reset the increment at the end still runs, so the next tick starts at
			// step 1.
			if (character.step == 16) {
				character.subStep = 0;
				character.step = 0;
				character.animFrame = -1;
			} else {
				if (character.step >= 14 && character.step < 16) {
					character.animSpeed = 5;
					character.animFrame = 7;
				} else if (character.step == 13 || character.step == 12) {
					character.animSpeed = 5;
					character.animFrame = 6;
				} else if (character.step == 11 || character.step == 10) {
					character.animSpeed = 4;
					character.animFrame = 5;
				} else {
					// Steps 0–3 add to the floating-text list and steps 4–7 add to the effect
					// list; steps 8 and 9 only set frame 4.
					if (character.step < 4) {
						EffectList.floatingTexts.addElement(new FloatingText(
								character.posX + this.spawnDx[character.step],
								character.posY - 10 + this.spawnDy[character.step], 15));
					} else if (character.step < 8) {
						EffectList.effects.addElement(new FloatingText(
								character.posX + this.spawnDx[character.step],
								character.posY - 10 + this.spawnDy[character.step], 15));
					}
					character.animSpeed = 4;
					character.animFrame = 4;
				}
			}

			// Unlike paintSprite, this passes the character's flip value.
			if (character.step == 9) {
				Game.player.addSprite(4, character, character.owner,
						character.posX + this.offsetX[character.direction],
						character.posY + this.offsetY[character.direction], character.layer, character.flip);
			}

			++character.step;
		}
	}
}
