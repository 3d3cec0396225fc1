/*
 * The panel the in-game menu opens over the world, one tab at a time: 1 bag, 2 equipment,
 * 3 potential, 4 skills, 5 info, 6 party, 7 quests, 11 shop. Up and Down choose a row, Fire or
 * the left soft key offers what can be done with it, the right soft key closes the panel. The
 * item tabs show the chosen item's description under the list. handle takes the item and skill
 * messages of the session. The static images are the frame pieces of the panel box.
 */
package app;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One Panel is opened with open, and then update and paint are called on each frame. Both call
 * rows again, so the list follows the latest data for the open tab. A single selectedIndex kept on
 * items indexes whatever list rows returns, on every tab. On the bag, equipment, shop and skill
 * tabs, Fire hands a list of actions to Game.listMenu, while the other tabs only scroll. handle
 * writes server messages into the static Inventory and Shop lists, the skill table and the
 * player's Combatant.
 */
public final class Panel {
    public static Image top;
    public static Image bottom;
    public static Image left;
    public static Image right;
    public static Image topLeft;
    public static Image topRight;
    public static Image bottomLeft;
    public static Image bottomRight;

    /**
     * paint draws nothing while this is false, and the right soft key in update clears it.
     */
    public boolean visible;
    /**
     * Only the value 1 changes the left soft key label to actionLabel; open sets it back to 0.
     */
    public int mode;
    public String actionLabel = "Chọn";
    /**
     * Also holds selectedIndex, which all tabs share, so a tab opened with keepSelection true
     * starts on the row index of the tab before.
     */
    public ItemManager items = new ItemManager();
    public SkillMenu skills = new SkillMenu();
    /**
     * Set only by open; it picks the rows, the title and what Fire does.
     */
    private int tab;

    static {
        // The class registers with Static before cinitclone sets the frame images to null; they
        // stay null until something assigns them.
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
        top = null;
        bottom = null;
        left = null;
        right = null;
        topLeft = null;
        topRight = null;
        bottomLeft = null;
        bottomRight = null;
    }

    public Panel() {
    }

    public final void open(int tab, boolean keepSelection) {
        this.tab = tab;
        this.mode = 0;
        this.actionLabel = "Chọn";
        this.visible = true;
        // A kept index can be past the end of the new tab's list; update resets it to 0 in that
        // case.
        if (!keepSelection) {
            this.items.selectedIndex = 0;
        }
    }

    // The rows of the open tab: items, skill numbers or lines of text.
    private Vector rows() {
        Vector v = new Vector();
        Combatant c = Game.player.character;
        switch (this.tab) {
        // Bag rows are the bag items followed by the data items, so an index past bagItems.size()
        // points into dataItems.
        case 1:
            for (int i = 0; i < this.items.bagItems.size(); i++) {
                v.addElement(this.items.bagItems.elementAt(i));
            }
            for (int i = 0; i < this.items.dataItems.size(); i++) {
                v.addElement(this.items.dataItems.elementAt(i));
            }
            break;
        case 2:
            // Equipment and shop return the live vectors themselves rather than copies, so the
            // panel shows changes to them at once.
            return this.items.equipItems;
        case 11:
            return Shop.items;
        case 4:
            for (int i = 0; i < SkillMenu.names.length; i++) {
                v.addElement(this.skills.line(i));
            }
            break;
        case 3:
            v.addElement("Điểm kỹ năng: " + this.skills.skillTable.points);
            v.addElement("Tấn công: " + c.attackPower);
            v.addElement("Sinh lực: " + c.stamina + "/" + c.maxHp);
            v.addElement("Nội lực: " + c.mp + "/" + c.maxMp);
            break;
        case 5:
            v.addElement(c.name);
            // The modulo keeps any class id inside the names table: with 4 names, class 6 shows
            // names[2].
            v.addElement("Lớp: " + Combatant.names[c.classId % Combatant.names.length]);
            v.addElement("Vàng: " + c.currencies[0]);
            v.addElement(c.isCriminal ? "Đang phạm tội" : "Lương thiện");
            break;
        case 6:
            for (int i = 0; i < Party.members.size(); i++) {
                MenuItem m = (MenuItem) Party.members.elementAt(i);
                v.addElement(m.label + " (" + m.value + ")");
            }
            break;
        // Tab 7, and any tab number not listed above, shows the quest title and then its lines.
        default:
            v.addElement(Game.quest.title);
            for (int i = 0; i < Game.quest.lines.length; i++) {
                v.addElement(Game.quest.lines[i]);
            }
        }
        return v;
    }

    private static String label(Object row) {
        if (row instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) row;
            // Ids past the end of itemCount show a count of 0: an item with id 3 and itemCount[3]
            // = 5 reads "name x5".
            int count = info.id < Game.player.character.itemCount.length ? Game.player.character.itemCount[info.id] : 0;
            return info.name + " x" + count;
        }
        if (row instanceof ItemData) {
            return ((ItemData) row).name;
        }
        if (row instanceof ItemStats) {
            return ((ItemStats) row).info.name;
        }
        // Anything that is not one of the three item types must be a String, which holds for the
        // text rows built in rows.
        return (String) row;
    }

    private static String describe(Object row) {
        if (row instanceof ItemInfo) {
            return ((ItemInfo) row).description;
        }
        if (row instanceof ItemData) {
            return ((ItemData) row).description;
        }
        if (row instanceof ItemStats) {
            ItemStats s = (ItemStats) row;
            // A modified piece gets describe(true) and an unmodified one the full description.
            return s.modified ? s.describe(true) : s.describeFull();
        }
        return "";
    }

    public final void update() {
        Vector rows = this.rows();
        int n = rows.size();
        if (n > 0 && Game.keyHeld[2]) {
            this.items.selectedIndex = (this.items.selectedIndex + n - 1) % n;
        }
        if (n > 0 && Game.keyHeld[8]) {
            this.items.selectedIndex = (this.items.selectedIndex + 1) % n;
        }
        // Catches a list that shrank, or a new tab, leaving the index past the end; with no rows
        // at all it becomes 0.
        if (this.items.selectedIndex >= n) {
            this.items.selectedIndex = 0;
        }
        if ((Game.keyHeld[5] || Game.keyHeld[12]) && n > 0) {
            Object row = rows.elementAt(this.items.selectedIndex);
            if (this.tab == 4) {
                Game.listMenu.open(this.skills.actions(this.items.selectedIndex), 2);
            } else if (this.tab == 1 || this.tab == 2 || this.tab == 11) {
                Game.listMenu.open(this.items.actions(row, this.tab), 6);
            }
        }
        if (Game.keyHeld[13]) {
            this.visible = false;
        }
        // Runs on every update, after the keys have been read, whichever keys were handled.
        Game.clearHeld();
    }

    public final void paint(Graphics g) {
        if (!this.visible) {
            return;
        }
        String[] titles = { "", "Hành trang", "Trang bị", "Tiềm năng", "Kỹ năng", "Thông tin", "Nhóm", "Nhiệm vụ", "", "", "",
                "Cửa hàng" };
        int lineHeight = Fonts.normal.font.getHeight();
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x2A1800);
        g.fillRect(4, 4, Game.screenWidth - 8, Game.screenHeight - softKeyBarHeight() - 8);
        g.setColor(0xB5924A);
        g.drawRect(4, 4, Game.screenWidth - 8, Game.screenHeight - softKeyBarHeight() - 8);
        // Tab numbers past 11 fall back to the quest title at index 7, and tabs 8 to 10 get an
        // empty title.
        Fonts.title.drawString(g, titles[this.tab < titles.length ? this.tab : 7], Game.centerX, 8, 2);
        Vector rows = this.rows();
        int listTop = 12 + Fonts.title.font.getHeight();
        // Rows fill the upper half of the screen below the title: with height 320, listTop 28 and
        // line height 16, (160 - 28) / 16 = 8 rows.
        int shown = Math.max(1, (Game.screenHeight / 2 - listTop) / lineHeight);
        // This centres the selection but stops at the end of the list: with 20 rows, 8 shown and
        // index 10, first is 6. With 5 rows, size - shown is -3, so first is 0.
        int first = Math.max(0, Math.min(this.items.selectedIndex - shown / 2, rows.size() - shown));
        for (int i = first; i < rows.size() && i < first + shown; i++) {
            int y = listTop + (i - first) * lineHeight;
            if (i == this.items.selectedIndex) {
                g.setColor(0xB5924A);
                g.fillRect(8, y, Game.screenWidth - 16, lineHeight);
            }
            Fonts.normal.drawString(g, label(rows.elementAt(i)), 12, y, 0);
        }
        if (this.items.selectedIndex < rows.size()) {
            // Lines marked x1 are drawn in the highlight font, as in the guide.
            String[] text = Fonts.normal.wrap(describe(rows.elementAt(this.items.selectedIndex)), Game.screenWidth - 24);
            int y = Game.screenHeight / 2 + 4;
            for (int i = 0; i < text.length && y < Game.screenHeight - softKeyBarHeight() - lineHeight; i++) {
                // The marks x1 and x0 are cut from the text shown, and x0 lines use the normal
                // font.
                boolean mark = text[i].startsWith("x1") || text[i].startsWith("x0");
                (text[i].startsWith("x1") ? Fonts.highlight : Fonts.normal).drawString(g, mark ? text[i].substring(2) : text[i], 12, y, 0);
                // Empty lines do not move y, so they take no space in the description.
                if (text[i].length() > 0) {
                    y += lineHeight;
                }
            }
        }
        Fonts.softKey.drawString(g, this.mode == 1 ? this.actionLabel : "Chọn", 3, Game.screenHeight - softKeyBarHeight(), 0);
        Fonts.softKey.drawString(g, "Đóng", Game.screenWidth - 3, Game.screenHeight - softKeyBarHeight(), 1);
    }

    private static int softKeyBarHeight() {
        return Screen.softKeyBarHeight;
    }

    /**
     * Item and skill messages; the layouts are in the table of stubs/server/GameServer.java.
     */
    public final void handle(int type, DataInputStream in) throws IOException {
        // Each list message empties its target list before reading, so a message replaces the list
        // instead of adding to it.
        Combatant c = Game.player.character;
        switch (type) {
        case 23: {
            // Layout: points as a byte, a count, then one level byte each, read no further than
            // the size of the levels table.
            this.skills.skillTable.points = in.readUnsignedByte();
            int n = in.readUnsignedByte();
            for (int i = 0; i < n && i < this.skills.skillTable.levels.length; i++) {
                this.skills.skillTable.levels[i] = in.readUnsignedByte();
            }
            break;
        }
        case 24: {
            Inventory.slots.removeAllElements();
            int n = in.readUnsignedByte();
            // Each slot is a short id followed by a UTF name and a UTF description.
            for (int i = 0; i < n; i++) {
                ItemData d = new ItemData();
                d.id = in.readShort();
                d.name = in.readUTF();
                d.description = in.readUTF();
                Inventory.slots.addElement(d);
            }
            break;
        }
        case 25: {
            Inventory.items.removeAllElements();
            int n = in.readUnsignedByte();
            for (int i = 0; i < n; i++) {
                ItemInfo info = new ItemInfo();
                info.id = in.readShort();
                info.name = in.readUTF();
                info.description = in.readUTF();
                // Item entries carry a price int after the two strings, unlike the slots of
                // message 24.
                info.price = in.readInt();
                Inventory.items.addElement(info);
            }
            break;
        }
        case 26: {
            int n = in.readUnsignedByte();
            for (int i = 0; i < n && i < c.itemCount.length; i++) {
                c.itemCount[i] = in.readShort();
            }
            // Gold and the scarf id come after the counts, so they are read correctly only when
            // the count fits within itemCount.
            c.currencies[0] = in.readInt();
            c.scarfId = in.readByte();
            break;
        }
        case 27:
        case 29: {
            // Messages 27 and 29 share one layout: 27 fills the worn pieces and 29 the shop, which
            // tab 11 shows.
            Vector list = type == 27 ? Inventory.equipped : Shop.items;
            list.removeAllElements();
            int n = in.readUnsignedByte();
            for (int i = 0; i < n; i++) {
                list.addElement(ItemManager.readStats(in));
            }
            break;
        }
        case 19: {
            // Details of one worn piece: its durability and ten stat values.
            short id = in.readShort();
            PositionData pos = new PositionData();
            pos.durability = in.readShort();
            for (int i = 0; i < 10; i++) {
                pos.values[i] = in.readShort();
            }
            // Every worn piece with a matching id takes the new values; if none matches, the
            // values are dropped.
            for (int i = 0; i < Inventory.equipped.size(); i++) {
                ItemStats s = (ItemStats) Inventory.equipped.elementAt(i);
                if (s.id == id) {
                    s.loadFrom(pos);
                }
            }
            break;
        }
        default:
            // An unknown type is only logged, and none of its data is read.
            System.out.println("goi tin khong ro " + type);
        }
    }
}
