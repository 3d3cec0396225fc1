/*
 * Holds one set of character stats, and copyTo writes every field into another block.
 */
package app;

public final class StatBlock {
   public String name;
   public int hp;
   public int mp;
   public int attack;
   public int defense;
   public int agility;
   public int luck;
   public int level;
   public int[] skillLevels = new int[10];
   public byte element;
   public int status;
   public byte flags = 0;

   /**
    * Skill levels are copied element by element into other's own array, so the two blocks never
    * share it. other.skillLevels must be at least as long as this one's.
    */
   public final void copyTo(StatBlock other) {
      other.name = this.name;
      other.hp = this.hp;
      other.mp = this.mp;
      other.attack = this.attack;
      other.defense = this.defense;
      other.agility = this.agility;
      other.luck = this.luck;
      other.level = this.level;

      int i;
      for(i = 0; i < this.skillLevels.length; ++i) {
         other.skillLevels[i] = this.skillLevels[i];
      }

      other.element = this.element;
      other.status = this.status;
      other.flags = this.flags;
   }
}
