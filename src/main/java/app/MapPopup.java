/*
 * Draws a popup of the current map image with a blinking marker at the player's position, and
 * scrolls the image when it is larger than the 128 by 136 view. One shared instance is created
 * when the class loads. open() resets the scroll for whatever image is current, update() reads
 * keys and clamps the scroll, and paint() draws using that scroll. Both paint and update do
 * nothing while visible is false.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// popup hien ban do cua map hien tai va vi tri nguoi choi
public final class MapPopup {
   public static Image tileImage;
   public static MapPopup instance;
   // true khi popup dang hien
   public boolean visible;
   private String closeLabel = "Đóng";

   private int viewX;
   private int viewY;
   // cho scroll neu image popup qua to
   private int scrollX;
   private int scrollY;
   private boolean noScrollX;
   private boolean noScrollY;

   static {
      Static.regClass(3);
      cinitclone();
   }

   /**
    * Runs from the static block and creates the shared instance on every call. tileImage is loaded
    * only while it is still null, and a failed load is printed and leaves it null.
    */
   public static void cinitclone() {
      instance = new MapPopup();
      try {
         if(tileImage != null) {
            return;
         } else {
            tileImage = Image.createImage("/t_small.png");
            Image.createImage("/cay.png");
            return;
         }
      } catch (Exception e) {
         System.out.println("loi load image trong map popup");
      }
   }

   private MapPopup() {
   }

   public final void paint(Graphics g) {
      if(!this.visible) {
         return;
      }

      // nut dong
      Fonts.softKey.drawString(g, this.closeLabel, Game.screenWidth - 5, Game.screenHeight - 15, 1);

      // vi tri khung popup
      this.viewX = Game.centerX - 64;
      // 64 is half of the 128 pixel view width, so the view is centred horizontally.
      this.viewY = Game.centerY - 77;
      // translate va ve khung map
      g.translate(this.viewX, this.viewY);
      g.drawImage(Resources.uiImages[4], -10, -10, 0);
      g.translate(0, 6);
      // set nen den
      g.setColor(0);
      // ve hinh vuong 128, 136
      g.fillRect(0, 0, 128, 136);
      // set clip
      g.setClip(0, 0, 128, 136);
      // khong co anh map
      if(GameMap.mapImage == null) {
         Fonts.normal.drawString(g, "(kh\u00f4ng c\u00f3)", 64, 60, 2);
         return;
      }
      // vi tri nguoi choi tren anh map
      int playerX = GameMap.mapImage.getWidth() * Game.player.character.x / GameMap.pixelWidth;
      // Scales the world position into image pixels on both axes. For example, an image 256 wide
      // on a map 1024 pixels wide puts x = 512 at 128; multiplying before dividing keeps integer
      // precision.
      int playerY = GameMap.mapImage.getHeight() * Game.player.character.y / GameMap.pixelHeight;
      // translate de scroll truoc khi draw image
      g.translate(-this.scrollX, -this.scrollY);
      g.drawImage(GameMap.mapImage, 0, 0, 0);
      // The marker shows on 6 ticks of every 10 (remainders 4 to 9), so it blinks: a 5 by 5 white
      // square with a 3 by 3 blue one inside.
      if(Game.tick % 10 > 3) {
         g.setColor(16777215);
         g.fillRect(playerX - 2, playerY - 2, 5, 5);
         g.setColor(255);
         g.fillRect(playerX - 1, playerY - 1, 3, 3);
      }

      // Undoing the scroll keeps the map name and coordinates fixed while the image moves. The
      // coordinates are the character position divided by 16.
      g.translate(this.scrollX, this.scrollY);
      Fonts.title.drawString(g, GameMap.mapName, 64, 2, 2);
      Fonts.title.drawString(g, new StringBuffer().append("x=").append(Game.player.character.x / 16).append(' ').append("y=").append(Game.player.character.y / 16).toString(), 64, 120, 2);
   }

   // xu ly phim scroll va dong popup
   public final void update() {
      if(!this.visible) {
         return;
      }
      // scroll len tren
      if(Game.keyPressed[2] && !this.noScrollY) {
         this.scrollY -= 10;
         if(this.scrollY < 0) {
            this.scrollY = 0;
         }
      }
      // scroll xuong duoi
      if(Game.keyPressed[8] && !this.noScrollY && GameMap.mapImage != null) {
         this.scrollY += 10;
         // The upper bound is the image size minus the view size, so the image's far edge stops at
         // the view's edge. Scrolling up needs no image check because it only clamps at 0.
         if(this.scrollY > GameMap.mapImage.getHeight() - 136) {
            this.scrollY = GameMap.mapImage.getHeight() - 136;
         }
      }
      // scroll sang trai
      if(Game.keyPressed[4] && !this.noScrollX) {
         this.scrollX -= 10;
         if(this.scrollX < 0) {
            this.scrollX = 0;
         }
      }
      // scroll sang phai
      if(Game.keyPressed[6] && !this.noScrollX && GameMap.mapImage != null) {
         this.scrollX += 10;
         if(this.scrollX > GameMap.mapImage.getWidth() - 128) {
            this.scrollX = GameMap.mapImage.getWidth() - 128;
         }
      }
      // dong map
      if(Game.keyHeld[13]) {
         this.visible = false;
      }

      Game.clearHeld();
   }

   /**
    * Recomputes both no-scroll flags on every call, so a new map image gets fresh limits. When an
    * image exists, scrolling starts at its top-left corner.
    */
   public final void open() {
      this.visible = true;
      this.noScrollY = false;
      this.noScrollX = false;
      if(GameMap.mapImage != null) {
         this.scrollX = 0;
         this.scrollY = 0;
         // anh nho hon khung thi can giua va khong cho scroll
         if(GameMap.mapImage.getWidth() <= 128) {
            this.noScrollX = true;
            // A negative scroll centres a narrow image: width 100 gives -(28) >> 1 = -14, and
            // paint's translate by -scrollX then moves the image 14 pixels right.
            this.scrollX = -(128 - GameMap.mapImage.getWidth()) >> 1;
         }

         if(GameMap.mapImage.getHeight() <= 136) {
            this.noScrollY = true;
            this.scrollY = -(136 - GameMap.mapImage.getHeight()) >> 1;
         }
      }

   }
}
