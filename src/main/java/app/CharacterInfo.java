/*
 * Character summary: hair, body and leg styles are all 2 when gender equals "Nam" and 3 otherwise.
 * Score starts at 0, and type, extra1, extra2 and extraValue are not kept.
 */
package app;

public final class CharacterInfo {
   public String name;
   public String title;
   public int hairStyle;
   public int bodyStyle;
   public int legStyle;
   public int power;
   public int score;

   public CharacterInfo(byte type, String name, String gender, String extra1, String extra2, String title, int power, int extraValue) {
      this.name = name;
      this.title = title;
      if(gender.equals("Nam")) {
         this.hairStyle = 2;
         this.bodyStyle = 2;
         this.legStyle = 2;
      } else {
         this.hairStyle = 3;
         this.bodyStyle = 3;
         this.legStyle = 3;
      }

      this.power = power;
      this.score = 0;
   }
}
