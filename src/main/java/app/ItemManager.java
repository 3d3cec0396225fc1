/*
 * The items of the item panels and what can be done with each. bagItems are the carried goods,
 * dataItems the other things in the bag, equipItems the worn pieces; selectedIndex is the row the
 * panel has chosen. actions builds the choices offered for one item.
 */
package app;

import java.io.IOException;
import java.util.Vector;

public final class ItemManager {
    public Vector bagItems = Inventory.items;
    public Vector dataItems = Inventory.slots;
    public Vector equipItems = Inventory.equipped;
    public int selectedIndex;

    public ItemManager() {
    }

    // Using a worn piece takes it off; using one from the bag puts it on.
    public static void useItem(ItemStats item) {
        Session.getInstance().requestItem(item.id, (byte) 0);
    }

    // Puts on or takes off the scarf or piece with this id.
    public static void toggleItem(int id) {
        Session.getInstance().sendShort(22, id);
    }

    public final Vector actions(Object item, int tab) {
        Vector v = new Vector();
        if (tab == 11) {
            v.addElement(new SoftKey("Mua", new SendRequestCommand(this, (ItemStats) item)));
            v.addElement(new SoftKey("Đóng", new EmptyAction(this)));
        } else if (item instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) item;
            // ItemUseAction reads the row from the character's items, so they follow the rows
            // shown, which a quick sale shortens.
            Vector rows = Game.player.character.items;
            rows.removeAllElements();
            for (int i = 0; i < this.bagItems.size(); i++) {
                ItemInfo row = (ItemInfo) this.bagItems.elementAt(i);
                rows.addElement(new MenuItem(row.id, row.name, row.price));
            }
            v.addElement(new SoftKey("Dùng", new ItemUseAction(this)));
            if (info.id >= 14 && info.id <= 18) {
                v.addElement(new SoftKey("Đeo khăn", new SkillCommand(this, info.id)));
            }
            v.addElement(new SoftKey("Gắn phím 0", new ItemUseCommand(this, info.id)));
            v.addElement(new SoftKey("Bán", new SellAction(this, info)));
            v.addElement(new SoftKey("Bán nhanh", new SellBagItemCommand(this, info)));
            v.addElement(new SoftKey("Đóng", new NoopAction(this)));
        } else if (item instanceof ItemData) {
            v.addElement(new SoftKey("Bán", new SellItemAction2(this, (ItemData) item)));
            v.addElement(new SoftKey("Vứt bỏ", new DropItemCommand(this, (ItemData) item)));
            v.addElement(new SoftKey("Đóng", new NoopAction(this)));
        } else {
            ItemStats stats = (ItemStats) item;
            v.addElement(new SoftKey("Tháo", new ActionCommand(this, stats)));
            if (Game.player.character.scarfId != 0) {
                v.addElement(new SoftKey("Tháo khăn", new RemoveTauntCommand(this)));
            }
            v.addElement(new SoftKey("Bán", new SellItemCommand(this, stats)));
            v.addElement(new SoftKey("Bán nhanh", new RemoveEquipCommand(this, stats)));
            v.addElement(new SoftKey("Đóng", new EmptyAction(this)));
        }
        return v;
    }

    /**
     * A piece of equipment as the server writes it: id, name, class row, price, gender, level
     * needed, durability, upgrade, element, then ten stat values.
     */
    public static ItemStats readStats(java.io.DataInputStream in) throws IOException {
        ItemStats s = new ItemStats();
        s.info = new StatBlock();
        s.id = in.readShort();
        s.info.name = in.readUTF();
        s.info.classRow = in.readUnsignedByte();
        s.info.price = in.readInt();
        s.info.gender = in.readByte();
        s.info.levelNeeded = in.readByte();
        s.info.durability = in.readShort();
        s.info.upgrade = in.readByte();
        s.info.element = in.readByte();
        for (int i = 0; i < 10; i++) {
            s.info.stats[i] = in.readShort();
        }
        return s;
    }
}
