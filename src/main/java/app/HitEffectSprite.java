/*
 * A Unit that draws a body with four extra image frames and keeps a list of short-lived effects
 * drawn on top. setup puts it into attack state 3, where the skill effect is applied once per
 * cycle. startSkill switches it to state 5, where each tick moves it by a halving velocity and
 * adds a Spark, up to 15 in all. Once 15 sparks exist, paint draws only the effects, and tick
 * marks the unit done when the effect list empties. tick also handles a periodic bob, knockback
 * decay and delayed hp updates.
 */
package app;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HitEffectSprite extends Unit {
	private Image[] frames;
	private Vector effects = new Vector();
	private byte sparkCount = 0;

	private int phase = -1;
	private long bobbing = 1L;

	public HitEffectSprite() {
		try {
			// If an image fails to load, the exception is swallowed and the remaining slots stay
			// null.
			this.frames = new Image[4];

			for (int i = 0; i < this.frames.length; ++i) {
				this.frames[i] = Image.createImage(new StringBuffer("/m/m39").append(i).append(".png").toString());
			}
		} catch (Exception e) {
		}

	}

	public final void draw(Graphics g) {
		// sparkCount grows only in state 5, so the body is drawn until that state has added 15
		// sparks.
		if (this.sparkCount < 15) {
			if (Resources.spriteFrames[this.spriteId] != null) {
				g.drawImage(this.frames[0],
						this.x - Resources.spriteFrames[this.spriteId].offsetX + this.offsetX,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.offsetY - this.frames[0].getHeight() / 2,
						0);
				g.drawImage(this.frames[1],
						this.x + Resources.spriteFrames[this.spriteId].offsetX + this.offsetX + 13,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.offsetY + 3, 0);
				g.drawImage(this.frames[2],
						this.x + Resources.spriteFrames[this.spriteId].offsetX + this.offsetX + 3,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.offsetY + 10, 0);
				g.drawImage(this.frames[1],
						this.x - (Resources.spriteFrames[this.spriteId].offsetX << 1) + this.offsetX - 5,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.offsetY + 3, 0);
				g.drawImage(this.frames[3],
						this.x - (Resources.spriteFrames[this.spriteId].offsetX << 1) + this.offsetX - 3,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.offsetY + 10, 0);
				g.drawImage(Resources.shadowImage, this.x, this.y, 3);
				g.drawRegion(Resources.spriteFrames[this.spriteId].image, 0,
						this.animFrame * Resources.spriteFrames[this.spriteId].frameHeight,
						Resources.spriteFrames[this.spriteId].frameWidth,
						Resources.spriteFrames[this.spriteId].frameHeight, 0,
						this.x - Resources.spriteFrames[this.spriteId].offsetX + this.offsetX,
						this.y - Resources.spriteFrames[this.spriteId].offsetY + this.arcOffset + this.offsetY, 0);
			}
		}

		int size = this.effects.size();
		int i = 0;

		while (i < size) {
			Entity effect = (Entity) this.effects.elementAt(i);
			effect.draw(g);
			++i;
		}
	}

	public final void reset() {
	}

	public final void handleEvent(Actor source) {
		super.handleEvent(source);
	}

	public final void startSkill(int skillId, int duration) {
		this.state = 5;
	}

	public final void paintIcon(Graphics g, int x, int y) {
		if (this.showTimer != 0) {
			// Row 0 of the frame table for this sprite's animation maps animFrame to the image
			// frame.
			int frameIndex = Unit.frameTable[Resources.spriteFrames[this.spriteId].animIndex][0][this.animFrame];
			g.drawRegion(Resources.spriteFrames[this.spriteId].image, 0,
					frameIndex * Resources.spriteFrames[this.spriteId].frameHeight,
					Resources.spriteFrames[this.spriteId].frameWidth,
					Resources.spriteFrames[this.spriteId].frameHeight, 0,
					x - Resources.spriteFrames[this.spriteId].offsetX,
					y - Resources.spriteFrames[this.spriteId].offsetY, 0);
		}
	}

	public final void tick() {
		Entity effect;

		int i = 0;

		while (i < this.effects.size()) {
			effect = (Entity) this.effects.elementAt(i);
			effect.update();
			// An effect is removed as soon as it reports finished, and the unit is flagged done when
			// none are left.
			if (effect.finished) {
				this.effects.removeElement(effect);
				if (this.effects.size() == 0) {
					this.done = true;
				}
			} else {
				++i;
			}
		}

		// A bob lasts three ticks with phase −1, 0 and 1, so arcOffset moves by −1, 0 and +1 and
		// ends where it started; a new bob starts on a tick where Game.tick is a multiple of 10.
		if (this.bobbing != 0L) {
			this.arcOffset += this.phase;
			++this.phase;
			if (this.phase > 1) {
				this.bobbing = 0L;
				this.phase = -1;
			}
		} else if (Game.tick % 10 == 0) {
			this.bobbing = 1L;
		}

		// Knockback is added to the offset and decays by one per tick toward zero; knockbackX 3,
		// for example, adds 3, 2 and then 1.
		this.offsetX += this.knockbackX;
		this.offsetY += this.knockbackY;
		if (this.knockbackX > 0) {
			--this.knockbackX;
		}

		if (this.knockbackX < 0) {
			++this.knockbackX;
		}

		if (this.knockbackY > 0) {
			--this.knockbackY;
		}

		if (this.knockbackY < 0) {
			++this.knockbackY;
		}

		// Once knockback stops, positive offsets halve each tick (8, 4, 2, 1, 0), and anything at
		// or below 1, negatives included, snaps to 0.
		if (this.knockbackX == 0 && this.knockbackY == 0) {
			if (this.offsetX > 1) {
				this.offsetX >>= 1;
			} else {
				this.offsetX = 0;
			}

			if (this.offsetY > 1) {
				this.offsetY >>= 1;
			} else {
				this.offsetY = 0;
			}
		}

		if (this.hitTimer > 0) {
			--this.hitTimer;
			if (this.hitTimer == 0) {
				// damage holds the pending hp and is applied only if it lowers hp or is 0: hp 50
				// with damage 30 becomes 30, while damage 60 leaves hp at 50.
				if (this.damage < 0) {
					this.damage = 0;
				}

				if (this.hp > this.damage || this.damage == 0) {
					this.hp = this.damage;
				}

				if (this.hp == 0) {
					this.state = 4;
				}
			}
		}

		switch (this.state) {
		case 0:
			this.animFrame = 0;
			return;
		case 1:
		default:
			break;
		case 2:
			++this.animStep;
			if (this.animStep > 6) {
				this.animStep = 0;
			}

			this.animFrame = 0;
			break;
		// animStep counts 1..7; at 7 it resets and falls back to idle state 2, and at step 2 the
		// skill effect is applied once per cycle.
		case 3:
			this.animFrame = 1;
			++this.animStep;
			if (this.animStep > 6) {
				this.animStep = 0;
				this.state = 2;
				return;
			}

			if (this.animStep == 2 && this.skillEffect != null) {
				this.skillEffect.apply(this);
				return;
			}
			break;
		case 4:
			return;
		case 5:
			this.animFrame = 2;
			++this.animStep;
			// The velocity halves after each move, so a start of 8 moves the unit by 8, 4, 2 and 1
			// and then stops it.
			this.x += this.velX;
			this.y += this.velY;
			this.velX >>= 1;
			this.velY >>= 1;
			if (this.sparkCount < 15) {
				++this.sparkCount;
				Random rng = new Random(System.currentTimeMillis());
				// A new Random is seeded from the clock on every call; nextInt() % 25 lies in
				// −24..24 and nextInt() % 35 in −34..34 before Game.abs.
				int sparkX = this.x - 12 + Game.abs(rng.nextInt() % 25);
				int sparkY = this.y - 30 + Game.abs(rng.nextInt() % 35);

				this.effects.addElement(new Spark(sparkX, sparkY, 0));
			}
		}

	}

	/**
	 * Zeroing the velocity and animStep makes the attack start from its first step without drift.
	 */
	public final void setup(BattleUnit owner, int layer, byte effectType, byte effectVariant) {
		this.state = 3;
		this.velY = 0;
		this.velX = 0;
		this.animStep = 0;
		this.layer = layer;
		this.owner = owner;
		this.skillEffect = SkillEffectFactory.create(effectType, effectVariant);
	}
}
