/*
 * Holds one piece of equipment as the server describes it, and copyTo writes every field into
 * another block.
 */
package app;

public final class StatBlock {
   public String name;
   public int classRow;
   public int mp;
   public int attack;
   public int gender;
   public int levelNeeded;
   public int durability;
   public int price;
   public int[] stats = new int[10];
   public byte element;
   public int status;
   public byte upgrade = 0;

   /**
    * Stats are copied element by element into other's own array, so the two blocks never
    * share it. other.stats must be at least as long as this one's.
    */
   public final void copyTo(StatBlock other) {
      other.name = this.name;
      other.classRow = this.classRow;
      other.mp = this.mp;
      other.attack = this.attack;
      other.gender = this.gender;
      other.levelNeeded = this.levelNeeded;
      other.durability = this.durability;
      other.price = this.price;

      int i;
      for(i = 0; i < this.stats.length; ++i) {
         other.stats[i] = this.stats[i];
      }

      other.element = this.element;
      other.status = this.status;
      other.upgrade = this.upgrade;
   }
}
