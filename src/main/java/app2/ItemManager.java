/*
 * The item lists of MIDlet B, as the server last sent them: bagItems are the stacks carried,
 * saleItems the same goods as the server knows them, questItems and entries the other things
 * carried, shopItems the shop's goods. run opens the item menu, which offers for each what can
 * be done with it.
 */
package app2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Keeps the item lists the server last sent and turns them into the item menu. handle rebuilds
 * lists per message type: 24 fills entries and questItems, 25 fills bagItems and saleItems, and 29
 * fills shopItems. Type 26 updates the player's counts, gold and talisman. run reads these lists
 * and the player's state, so the menu shows what the latest messages said, and each action it adds
 * receives this manager and the thing it concerns.
 */
public final class ItemManager implements Callback {
    public Vector bagItems = new Vector();
    public Vector saleItems = new Vector();
    public Vector questItems = new Vector();
    public Vector entries = new Vector();
    public Vector shopItems = new Vector();

    public static void toggleTalisman(int id) {
        Session.getInstance().toggleTalisman(id);
    }

    public static void useItem(ItemInfo item) {
        // Targets the player itself and sends the server's item id.
        Session.getInstance().useItem(item.id, Game.world.player.id);
    }

    public final void run() {
        Character p = Game.world.player;
        Menu menu = new Menu("Hành trang");
        for (int i = 0; i < this.bagItems.size(); i++) {
            ItemStack stack = (ItemStack) this.bagItems.elementAt(i);
            // Message 25 adds a stack and goods with the same kind in one loop, so the lookup
            // finds goods for each stack it added.
            ItemInfo info = find(this.saleItems, stack.kind);
            // The count shown comes from the player's itemCounts at the stack's kind, which
            // message 26 sets, not from the stack.
            String name = info.name + " x" + p.itemCounts[stack.kind];
            menu.add("Dùng " + name, new UseItemAction(this, info));
            // Only kinds 14 to 18 inclusive get the wear entry: kind 16 gets five entries, kind 3
            // gets four.
            if (stack.kind >= 14 && stack.kind <= 18) {
                menu.add("Đeo " + info.name, new TalismanAction(this, stack.kind));
            }
            menu.add("Gắn phím 0: " + info.name, new SlotAction(this, stack.kind));
            menu.add("Bán " + info.name, new SellItemAction(this, info));
            menu.add("Bán nhanh " + info.name, new RemoveItemAction(this, stack));
        }
        // The remove entry is added once, after all stacks, when message 26 last reported a
        // nonzero talisman.
        if (p.talisman != 0) {
            menu.add("Tháo khăn", new RemoveTalismanAction(this));
        }
        for (int i = 0; i < this.entries.size(); i++) {
            ListEntry entry = (ListEntry) this.entries.elementAt(i);
            ItemInfo info = find(this.questItems, entry.id);
            // An entry with no matching quest goods gets no menu entries.
            if (info != null) {
                menu.add("Bán nhanh " + info.name, new RemoveQuestAction(this, info));
                menu.add("Vứt " + info.name, new SendDeleteAction(this, entry));
            }
        }
        for (int i = 0; i < this.shopItems.size(); i++) {
            ItemInfo info = (ItemInfo) this.shopItems.elementAt(i);
            menu.add("Mua " + info.name + " " + info.info.value + "$", new SendAcceptAction(this, info));
        }
        // open appends the closing entry and makes this menu the current dialog.
        menu.open();
    }

    // The goods of this id; a local sale removes a stack or a thing but not its goods or entry.
    private static ItemInfo find(Vector infos, int id) {
        // Linear scan that returns the first goods with this id, or null when none match.
        for (int i = 0; i < infos.size(); i++) {
            if (((ItemInfo) infos.elementAt(i)).id == id) {
                return (ItemInfo) infos.elementAt(i);
            }
        }
        return null;
    }

    private static ItemInfo info(short id, String name, int value) {
        ItemInfo info = new ItemInfo();
        info.id = id;
        info.name = name;
        info.info.value = value;
        return info;
    }

    /**
     * Item messages; the layouts are in the table of stubs/server/GameServer.java.
     */
    public final void handle(int type, DataInputStream in) throws IOException {
        Character p = Game.world.player;
        switch (type) {
        case 24:
            this.questItems.removeAllElements();
            this.entries.removeAllElements();
            // The count is one unsigned byte, so 0 to 255 entries. Each entry holds a short id, a
            // label and a second string that is read and dropped to keep the stream in step.
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                ListEntry entry = new ListEntry();
                entry.id = in.readShort();
                entry.label = in.readUTF();
                in.readUTF();
                this.entries.addElement(entry);
                // Each quest thing gets goods with a fixed value of 5.
                this.questItems.addElement(info(entry.id, entry.label, 5));
            }
            break;
        case 25:
            this.bagItems.removeAllElements();
            this.saleItems.removeAllElements();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                ItemStack stack = new ItemStack();
                stack.kind = in.readShort();
                String name = in.readUTF();
                in.readUTF();
                // The same price becomes the stack's price and its goods' value.
                stack.price = in.readInt();
                this.bagItems.addElement(stack);
                this.saleItems.addElement(info((short) stack.kind, name, stack.price));
            }
            break;
        case 26:
            // Writes n shorts into itemCounts from index 0, and slots past n keep their old
            // values.
            for (int n = in.readUnsignedByte(), i = 0; i < n; i++) {
                p.itemCounts[i] = in.readShort();
            }
            p.gold[0] = in.readInt();
            p.talisman = in.readByte();
            break;
        case 29:
            this.shopItems.removeAllElements();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                short id = in.readShort();
                String name = in.readUTF();
                in.readUnsignedByte();
                int price = in.readInt();
                // After the id, name, one byte and price, 26 more bytes per entry are skipped
                // before the next entry.
                in.skip(26);
                this.shopItems.addElement(info(id, name, price));
            }
            break;
        default:
            // An unknown type reads nothing from the stream.
            System.out.println("goi tin khong dung " + type);
        }
    }
}
