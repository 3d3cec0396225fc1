/*
 * Plain item record: text fields start empty, and rarity and price start at 0.
 */
package app;

public final class ItemInfo {
   public byte type;
   public short id;
   public String name = "";
   public String description = "";
   public byte rarity = 0;
   public int price = 0;
   // Amount a consumable raises its stat by; 0 marks a scarf and -1 the scroll home.
   public int bonus;

   public ItemInfo() {
   }
}
