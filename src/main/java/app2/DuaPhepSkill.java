package app2;

public final class DuaPhepSkill extends Skill {
  /**
   * Indexed by c.direction, which must be 0 to 3. For example, direction 2 draws at x - 8, y - 10.
   */
  private int[] offsetX = new int[] { -2, 2, -8, 8 };
  
  private int[] offsetY = new int[] { -10, -30, -10, -10 };
  
  public DuaPhepSkill() {
    super("DuaPhep", -1);
  }
  
  public final void draw(Actor c) {
    GameCanvas.scene.spawnEffect(3, c, c.target, c.x + this.offsetX[c.direction], c.y + this.offsetY[c.direction], c.skillValue, (byte)0);
  }
  
  // Steps through the cast animation; the effect is spawned on tick 3 and the cast ends on tick 8.
  public final void update(Creature c) {
    // With no target, the cast is cancelled and its state is reset.
    if (c.castTarget == null) {
      c.skillState = 0;
      c.skillTick = 0;
      c.effectFrame = -1;
      return;
    } 
    c.pose = 4;
    // Effect frames are 4 on ticks 0 and 1, 5 on ticks 2 and 3, 6 on ticks 4 and 5, and 7 on ticks
    // 6 and 7.
    if (c.skillTick == 8) {
      c.skillState = 0;
      c.skillTick = 0;
      c.effectFrame = -1;
    } else if (c.skillTick >= 6 && c.skillTick < 8) {
      c.pose = 5;
      c.effectFrame = 7;
    } else if (c.skillTick == 5 || c.skillTick == 4) {
      c.pose = 5;
      c.effectFrame = 6;
    } else if (c.skillTick == 3 || c.skillTick == 2) {
      c.pose = 4;
      c.effectFrame = 5;
    } else {
      c.pose = 4;
      c.effectFrame = 4;
    } 
    // The tick passes 3 only once per cast, so exactly one effect is spawned.
    if (c.skillTick == 3)
      GameCanvas.scene.spawnEffect(3, c, c.castTarget, c.x + this.offsetX[c.direction], c.y + this.offsetY[c.direction], c.castValue, c.castFlag); 
    c.skillTick++;
  }
}
