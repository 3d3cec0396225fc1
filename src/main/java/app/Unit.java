/*
 * A fighting unit of the map that is not a player: a monster. tick animates it every update;
 * setup starts an attack on owner whose skill applies at the animation's step; startSkill plays
 * its death; handleEvent reacts to being struck by an actor. frameTable maps an animation frame
 * to a row of the unit's sprite sheet.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Unit extends BattleUnit {
    public static int[][][] frameTable;

    public BattleUnit owner;
    public int direction;
    public int spriteId;
    public int animFrame;
    public int arcOffset;
    public int state;
    public int showTimer;
    public int hitTimer;
    public int damage;
    public int animStep;
    public Skill skillEffect;
    public int velX;
    public int velY;
    public boolean done;

    public Unit() {
        this.actorType = 1;
        this.height = 30;
    }

    public abstract void tick();

    public abstract void setup(BattleUnit owner, int layer, byte effectType, byte effectVariant);

    public abstract void startSkill(int skillId, int duration);

    public abstract void paintIcon(Graphics g, int x, int y);

    /**
     * Shows the unit in the target box for a while and throws it back from the actor.
     */
    public void handleEvent(Actor source) {
        this.showTimer = 50;
        this.knockBackFrom(source);
        this.velX = this.x < source.x ? -8 : 8;
        this.velY = this.y < source.y ? -4 : 4;
    }

    public final void update() {
        this.tick();
    }
}
