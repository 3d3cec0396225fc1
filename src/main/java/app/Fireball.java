/*
 * Homing projectile that steers toward its target each update and speeds up until it is within 16
 * pixels on both axes or 60 updates pass. launch() sets the start point, the kind, the starting
 * heading from attacker.attackDirection and the speed from stepTable. update() turns at most 15
 * degrees, moves, picks its frame from Arrow's tables and leaves a trail particle for its kind. On
 * arrival it plays the kind's impact particles, damage or MISS, the status label and the target's
 * hit reaction, then sets finished.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.game.Trig;

// dan bay duoi theo target
public final class Fireball extends Widget {
   public static Image sprite;
   public static int[] frameTable;
   public static short[] stepTable;
   private BattleUnit target;
   private int x;
   private int y;
   private int angle;
   private short speed;
   private int dx;
   private int dy;
   private int damage;
   private int age;
   private int totalDamage;
   private int kind;
   private byte effect;
   private int frameRow;
   private int frameCol;

   static {
      Static.regClass(5);
      cinitclone();
   }

   /**
    * frameTable maps a kind to a projectile image index, where -1 means no frame image. fire.png
    * is loaded once, and a failure silently leaves sprite null.
    */
   public static void cinitclone() {
      stepTable = new short[]{1, 60, 8, 1, 1, 16};
      frameTable = new int[]{-1, -1, -1, 4, 3, -1, -1};

      try {
         if(sprite != null) {
            return;
         }

         sprite = Image.createImage("/fire.png");
      } catch (Exception e) {
         return;
      }
   }

   // dat goc bay va tinh lai van toc
   public final void setState(int angle) {
      this.angle = angle;
      // van toc theo x
      this.dx = this.speed * Trig.cos(this.angle) >> 10;
      // van toc theo y
      this.dy = this.speed * Trig.sin(this.angle) >> 10;
   }

   /**
    * An attacker.attackDirection outside 0 to 3 keeps the previous heading.
    */
   public final void launch(int kind, int xStart, int yStart, int damage, byte effect, BattleUnit attacker, BattleUnit target) {
      this.x = xStart;
      this.y = yStart;
      this.kind = kind;
      this.target = target;
      this.effect = effect;
      // goc ban dau theo huong cua ben tan cong
      switch(attacker.attackDirection) {
      case 0:
         this.angle = 90;
         break;
      case 1:
         this.angle = 270;
         break;
      case 2:
         this.angle = 180;
         break;
      case 3:
         this.angle = 0;
      }

      // Kind 20 borrows stepTable[2] only for speed; this.kind stays 20, so paint uses sprite
      // and the hit text uses totalDamage.
      if (kind == 20)
         kind = 2;

      // Speed is 256 times the table value. Kind 1 gives 15360, already past the 8192 growth cap;
      // kind 0 starts at 256.
      this.speed = (short)(256 * stepTable[kind]);
      this.age = 0;
      this.totalDamage = damage;
      this.damage = damage;
      this.dx = this.speed * Trig.cos(this.angle) >> 10;
      this.dy = this.speed * Trig.sin(this.angle) >> 10;
   }

   // cap nhat duong bay; khi toi target hoac het thoi gian thi hien hieu ung va damage
   public final void update() {
      if(this.target == null) {
         this.finished = true;
         return;
      }
      int distX = this.target.x - this.x;
      // Aims at the target's vertical middle, half its height above target.y.
      int distY = this.target.y - (this.target.height >> 1) - this.y;
      ++this.age;
      // A timeout after 60 updates still plays the full impact at the target, the same as a hit.
      if(Game.abs(distX) < 16 && Game.abs(distY) < 16 || this.age > 60) {
         // hieu ung khi trung target
         switch(this.kind) {
         case 0:
            Game.player.showHit(this.target.x, this.target.y);
            break;
         case 1:
            EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 3));
            EffectList.effects.addElement(new Particle(this.target.x, this.target.y - 25, 11));
            EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 15, 11));
            EffectList.floatingTexts.addElement(new Particle(this.target.x - 10, this.target.y - 20, 11));
            EffectList.floatingTexts.addElement(new Particle(this.target.x + 10, this.target.y - 20, 11));
            break;
         case 2:
            EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 5));
            break;
         case 3:
            EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 7));
            break;
         case 4:
            EffectList.effects.addElement(new Particle(this.target.x, this.target.y - 25, 15));
            EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 15, 15));
            EffectList.floatingTexts.addElement(new Particle(this.target.x - 10, this.target.y - 20, 15));
            EffectList.floatingTexts.addElement(new Particle(this.target.x + 10, this.target.y - 20, 15));
         }

         // text damage
         if(this.damage != 0) {
            // Kinds 20 and above show totalDamage; launch sets it equal to damage.
            if(this.kind < 20) {
               Game.player.showText("-" + this.damage, 0, this.target.x, this.target.y - 15, 1, -2);
            } else {
               Game.player.showText("-" + this.totalDamage, 0, this.target.x, this.target.y - 15, 1, -2);
            }
         } else {
            Game.player.showText("MISS", 0, this.target.x, this.target.y - 15, 1, -2);
         }

         if(this.effect != 0) {
            Game.player.showText(Status.labels[this.effect], 0, this.target.x, this.target.y - 15, 1, -2);
         }

         // actorType 1 reacts as Unit and 0 as Combatant. Effect 0 plays onHit, effect 2 plays
         // onStatusHit, and other effects get only the text.
         this.target.cooldown = 2;
         if(this.target.actorType == 1) {
            if(this.effect == 0) {
               ((Unit)this.target).onHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 11));
            } else if(this.effect == 2) {
               ((Unit)this.target).onStatusHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 12));
            }
         } else if(this.target.actorType == 0) {
            if(this.effect == 0) {
               ((Combatant)this.target).onHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 11));
            } else if(this.effect == 2) {
               ((Combatant)this.target).onStatusHit();
               EffectList.floatingTexts.addElement(new Particle(this.target.x, this.target.y - 10, 12));
            }
         }

         this.finished = true;
         return;
      }

      // quay dan dan ve phia target, moi lan toi da 15 do
      int targetAngle;
      // Turns only when the target angle is within 90 degrees of the heading, or when the target
      // is more than 64 pixels away (64 squared is 4096).
      if(Math.abs((targetAngle = Trig.angle(distX, distY)) - this.angle) < 90 || distX * distX + distY * distY > 4096) {
         if(Math.abs(targetAngle - this.angle) < 15) {
            this.angle = targetAngle;
         } else if(targetAngle - this.angle >= 0 && targetAngle - this.angle < 180 || targetAngle - this.angle < -180) {
            // Adds 15 when the difference is 0 to 179 or below -180, and subtracts 15 otherwise,
            // taking the shorter way round. Heading 350 with target 10 gives -340, so it adds 15
            // across 0.
            this.angle = Trig.normalize(this.angle + 15);
         } else {
            this.angle = Trig.normalize(this.angle - 15);
         }
      }

      // gioi han toc do
      if(this.speed < 8192) {
         this.speed += 1024;
      }

      this.dx = this.speed * Trig.cos(this.angle) >> 10;
      this.dy = this.speed * Trig.sin(this.angle) >> 10;
      int moveX = distX + this.dx;
      // The step is the remaining distance plus the velocity, shifted right by 10; distX = 2048
      // with dx = 0 moves 2 pixels.
      int stepX = moveX >> 10;
      this.x += stepX;
      int moveY = distY + this.dy;
      int stepY = moveY >> 10;
      this.y += stepY;
      // The frame direction comes from the actual step, with y negated as in Arrow.launch.
      int angleIndex = Arrow.findAngleIndex(Trig.angle(stepX, -stepY));
      this.frameRow = Arrow.rowOffsets[angleIndex];
      this.frameCol = Arrow.frameOffsets[angleIndex];
      // vet dan tren duong bay
      switch(this.kind) {
      case 0:
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 1));
         break;
      case 1:
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 2));
         break;
      case 2:
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 4));
         break;
      case 3:
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 6));
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 7));
         break;
      case 4:
         EffectList.floatingTexts.addElement(new Particle(this.x, this.y, 8));
      }
   }

   public final void paint(Graphics g) {
      // Kinds below 20 draw the frame image that frameTable names, and nothing for -1. Kinds 20
      // and up draw the whole fire sprite, centred.
      if (this.kind < 20) {
         // -1 la khong co anh cho loai dan nay
         if (frameTable[this.kind] != -1) {
            int idx = frameTable[this.kind];

            g.drawRegion(Resources.projectileImages[idx], 0, this.frameRow * Arrow.regionSizes[idx], Arrow.regionSizes[idx], Arrow.regionSizes[idx], this.frameCol, this.x, this.y, 3);
            return;
         }
      } else {
         g.drawImage(sprite, this.x, this.y, 3);
      }
   }
}
