/*
 * Projectile that flies in a straight line from the attacker's hand to a target, one precomputed
 * point per update. launch() fills the points and picks the sprite row and transform from the
 * flight angle through findAngleIndex. update() advances one point; on the last one it shows
 * damage and status text, triggers the target's hit reaction and spawns particles, then sets
 * finished. Fireball reuses the static angle and offset tables.
 */
package app;

import javax.microedition.lcdui.Graphics;
import app.game.Trig;

// mui ten ban ve phia target
public final class Arrow extends Widget {
   private int damage;
   // hieu ung gay ra cho target
   private byte effect;
   private int[] xs;
   private int[] ys;
   private int frameRow;
   private int frameCol;
   // buoc hien tai tren duong bay
   private int frame;
   private int type;

   public static int[] frameOffsets;
   public static int[] rowOffsets;
   // cac moc goc (do) de chon frame theo huong bay
   public static int[] angleSteps;
   // kich thuoc frame cua tung loai anh
   public static int[] regionSizes;
   private BattleUnit target;

   static {
      Static.regClass(4);
      cinitclone();
   }

   public static void cinitclone() {
      angleSteps = new int[]{0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370};
      regionSizes = new int[]{16, 24, 36, 24, 24};
      int[] offsets = new int[16];
      offsets[3] = 7;
      offsets[4] = 6;
      offsets[5] = 6;
      offsets[6] = 6;
      offsets[7] = 2;
      offsets[8] = 2;
      offsets[9] = 3;
      offsets[10] = 3;
      offsets[11] = 4;
      offsets[12] = 5;
      offsets[13] = 5;
      offsets[14] = 5;
      offsets[15] = 1;
      // frameOffsets gives the drawRegion transform for each sector and rowOffsets gives the frame
      // row in the image. Both are indexed by findAngleIndex.
      frameOffsets = offsets;
      int[] rows = new int[21];
      rows[1] = 1;
      rows[2] = 2;
      rows[3] = 1;
      rows[5] = 1;
      rows[6] = 2;
      rows[7] = 1;
      rows[9] = 1;
      rows[10] = 2;
      rows[11] = 1;
      rows[13] = 1;
      rows[14] = 2;
      rows[15] = 1;
      rows[17] = 1;
      rows[18] = 2;
      rows[19] = 1;
      rowOffsets = rows;
   }

   // type mui ten
   public Arrow(int type) {
      this.type = type;
   }

   public final void setState(int angle) {
   }

   // ve image mui ten
   public final void paint(Graphics g) {
      // Draws one square frame of regionSizes[type] pixels, chosen by frameRow, with frameCol as
      // the transform. It is centred on the current point, since anchor 3 is HCENTER|VCENTER.
      g.drawRegion(Resources.projectileImages[this.type], 0, this.frameRow * regionSizes[this.type], regionSizes[this.type], regionSizes[this.type], this.frameCol, this.xs[this.frame], this.ys[this.frame], 3);
   }

   // khoi tao target, damage, hieu ung va cac diem tren duong bay thang toi target
   public final void launch(int kind, int attackHandX, int attackHandY, int damage, byte effect, BattleUnit attacker, BattleUnit target) {
      this.effect = effect;
      this.target = target;
      this.damage = damage;
      // huong bay ve phia target
      int dx = target.x - attackHandX;
      int dy = target.y - attackHandY;
      int steps;
      // Makes one point per 20 pixels of Manhattan distance, with at least 2. For example, dx = 60
      // and dy = -40 give 5 steps, with points 12, 24, 36 and 48 pixels along x, so the last point
      // is one step short of the target.
      if((steps = (Game.abs(dx) + Game.abs(dy)) / 20) < 2) {
         steps = 2;
      }

      this.xs = new int[steps];
      this.ys = new int[steps];

      for(int step = 1; step < steps; ++step) {
         this.xs[step] = attackHandX + step * dx / steps;
         this.ys[step] = attackHandY + step * dy / steps;
      }

      // Fireball picks its frame the same way, from its own step with y negated.
      int angleIndex = findAngleIndex(Trig.angle(dx, -dy));
      this.frameRow = rowOffsets[angleIndex];
      this.frameCol = frameOffsets[angleIndex];
   }

   /**
    * Returns the first sector i whose bounds, angleSteps[i] to angleSteps[i+1] inclusive, contain
    * the angle, so a boundary value goes to the lower sector: 40 gives 2 and 37 gives 1. Sector 16
    * (345 to 370) and any angle outside 0 to 370 return 0.
    */
   public static int findAngleIndex(int angle) {
      for(int i = 0; i < angleSteps.length - 1; ++i) {
         if(angle >= angleSteps[i] && angle <= angleSteps[i + 1]) {
            if(i >= 16) {
               return 0;
            }
            return i;
         }
      }

      return 0;
   }

   // khi mui ten toi target thi hien damage va hieu ung
   public final void update() {
      // Fires once, when the counter reaches xs.length, which is the step count set by launch.
      if(++this.frame == this.xs.length) {
         if(this.damage != 0) {
            Game.player.showText("-" + this.damage, 0, this.target.x, this.target.y - 15, 1, -2);
         }
         // text cho hieu ung gay ra
         if(this.effect != 0) {
            Game.player.showText(Status.labels[this.effect], 0, this.target.x, this.target.y - 15, 2, -2);
         }
         this.target.cooldown = 2;
         if(this.target.actorType == 1) {
            if(this.effect == 0) {
               ((Unit)this.target).onHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 11));
            } else if(this.effect == 2) {
               ((Unit)this.target).onStatusHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 12));
            }
         }
         // Unless effect is 1, type 1 adds one impact particle and type 2 adds four, placed 10
         // pixels around the target.
         if(this.effect != 1) {
            if(this.type == 1) {
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 16));
            }

            if(this.type == 2) {
               EffectList.floatingTexts.addElement(new Particle(this.target.x - 10, this.target.y, 16));
               EffectList.floatingTexts.addElement(new Particle(this.target.x + 10, this.target.y, 16));
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 16));
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y + 10, 16));
            }
         }

         // danh dau da xong
         this.finished = true;
      }
   }
}
