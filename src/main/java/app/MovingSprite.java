/*
 * Actor that eases toward a target point, moving a quarter of the remaining gap each update, and
 * expires after a lifetime measured from setKind or launch. launch() sets a start point and stops
 * on arrival (state 1). moveTo() flies from the current spot and marks itself removed on arrival
 * (state 2). update() checks the lifetime first, then moves.
 */
package app;

// vat the bay toi mot diem dich
public abstract class MovingSprite extends Actor {
   public static short baseSpeed;
   public byte kind;
   public boolean alive = false;
   // 1: dang bay toi dich, 2: bay toi dich roi bi huy, 0: dung yen
   private int state;
   // diem dich
   private short targetX;
   private short targetY;
   short elevation;
   private short speed;
   // thoi diem bat dau, dung de tinh thoi gian ton tai
   private long startTime;

   static {
      Static.regClass(8);
      cinitclone();
   }

   public static void cinitclone() {
      baseSpeed = 6;
   }

   public final void setKind(byte kind) {
      this.kind = kind;
      this.startTime = System.currentTimeMillis();
   }

   // bay tu vi tri hien tai toi dich, toi noi thi bi huy
   public final void moveTo(short x, short y) {
      this.targetX = x;
      this.targetY = y;
      this.state = 2;
      this.elevation = 0;
      this.speed = baseSpeed;
   }

   // dat vi tri bat dau va bay toi dich
   public final void launch(short x, short y, short toX, short toY) {
      this.x = x;
      this.y = y;
      this.targetX = toX;
      this.targetY = toY;
      this.state = 1;
      this.elevation = 0;
      this.speed = baseSpeed;
      this.startTime = System.currentTimeMillis();
   }

   public final void placeAt(short x, short y) {
      this.x = x;
      // Random jitter: nextInt() % 8 lies from -7 to 7, so y = 100 gives 89 to 103.
      this.y = (short)(y - 4 + Game.random.nextInt() % 8);
   }

   // kiem tra thoi gian ton tai va di chuyen dan ve phia dich
   public final void update() {
      long now = System.currentTimeMillis();
      int lifetime;
      // actorType 3 lives 25 seconds, and actorType 4 lives 15, or 60 when kind is 10 or more.
      // Expiry only sets removed and does not stop the movement below.
      if(this.actorType == 3) {
         if(now - this.startTime > 25000L) {
            this.removed = true;
         }
      } else if(this.actorType == 4) {
         lifetime = this.kind >= 10 ? 60000 : 15000;
         if(now - this.startTime > lifetime) {
            this.removed = true;
         }

      }
      if(this.state == 1) {
         // The right shift rounds down, so a positive gap under 4 adds nothing while a negative
         // one still moves by -1. The arrival snap closes that gap.
         this.x = (short)(this.x + (short)(this.targetX - this.x >> 2));
         this.y = (short)(this.y + (short)(this.targetY - this.y >> 2));
         // speed counts down from 6 to -6 and elevation sums it: 6, 11, 15, 18, 20, 21, 21, 20,
         // 18, 15, 11, 6, 0. Arrival therefore needs at least 13 updates, and then either axis
         // within 4 is enough.
         if(this.speed >= -baseSpeed) {
            this.elevation = (short)(this.elevation + this.speed);
            --this.speed;
         }

         if((Game.abs(this.x - this.targetX) < 4 || Game.abs(this.y - this.targetY) < 4) && this.elevation <= 1) {
            this.x = this.targetX;
            this.y = this.targetY;
            this.elevation = 0;
            this.speed = 0;
            this.state = 0;
         }

      } else if(this.state == 2) {
         this.x = (short)(this.x + (short)(this.targetX - this.x >> 2));
         this.y = (short)(this.y + (short)(this.targetY - this.y >> 2));
         if(this.speed >= -baseSpeed) {
            this.elevation = (short)(this.elevation + this.speed);
            --this.speed;
         }

         if((Game.abs(this.x - this.targetX) < 4 || Game.abs(this.y - this.targetY) < 4) && this.elevation <= 1) {
            this.x = this.targetX;
            this.y = this.targetY;
            this.elevation = 0;
            this.speed = 0;
            this.state = 0;
            this.removed = true;
         }

      }
   }
}
