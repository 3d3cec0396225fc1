/*
 * Skill whose draw and update both fire Game.view.castSpell type 3 at the caster's target from a
 * point shifted by the caster's direction; update also steps the caster's pose and animation each
 * tick.
 */
package app2;

public final class DuaPhepSkill extends SpellBase {
  /**
   * Indexed by direction, so direction must be 0 to 3; direction 2 puts the launch point at x - 8
   * and, with offsetY, y - 10.
   */
  private int[] offsetX = new int[] { -2, 2, -8, 8 };
  
  private int[] offsetY = new int[] { -10, -30, -10, -10 };
  
  public DuaPhepSkill() {
    super("DuaPhep", -1);
  }
  
  public final void draw(Actor c) {
    Game.view.castSpell(3, c, c.target, c.x + this.offsetX[c.direction], c.y + this.offsetY[c.direction], c.damage, (byte)0);
  }
  
  // Steps through the cast animation; the effect is spawned on tick 3 and the cast ends on tick 8.
  public final void update(Character c) {
    // Without a target the action fields are reset at once and no spell is cast.
    if (c.target == null) {
      c.action = 0;
      c.actionFrame = 0;
      c.animation = -1;
      return;
    } 
    c.pose = 4;
    // Ticks 0 and 1 show animation 4, ticks 2 and 3 animation 5, ticks 4 and 5 animation 6 and
    // ticks 6 and 7 animation 7; the last two pairs use pose 5.
    if (c.actionFrame == 8) {
      c.action = 0;
      c.actionFrame = 0;
      c.animation = -1;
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
    if (c.actionFrame == 3)
      Game.view.castSpell(3, c, c.target, c.x + this.offsetX[c.direction], c.y + this.offsetY[c.direction], c.damage, c.effect); 
    c.actionFrame++;
  }
}
