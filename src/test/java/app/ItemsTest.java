/*
 * Enters the world and works through the bag, equipment and shop panels, checking each item choice
 * against the frame the server receives and the dialog it answers with. open closes any panel with
 * the right soft key and picks a menu entry. row turns an item id into its panel row, act selects
 * that row, opens its choices and steps down to one, and answered waits for a frame and a dialog
 * and then dismisses it. Every step acts on the same character, so the order matters: sold items
 * leave the lists, and the scarf must be worn before it can come off.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The item panels list what the server sent with each item's text, and their choices use,
 * sell (to the server or on the spot), buy, drop, wear and take off a scarf, and set quick slot 5.
 */
public class ItemsTest {
    private void open(int entry) throws Exception {
        Emu.press(Emu.RIGHT_SOFT);
        Emu.press(Emu.LEFT_SOFT);
        Emu.set(GameMenu.instance, "selected", new Integer(entry));
        Emu.press(Emu.FIRE);
    }

    /** The panel row of the bag item or other thing with this id. */
    private int row(int id) {
        // Bag items fill the first rows and data items follow them, so a data item's row is offset
        // by the bag size: with 5 bag items, the data item at index 1 is row 6. The method returns
        // -1 when neither list has the id.
        ItemManager m = Game.player.panel.items;
        for (int i = 0; i < m.bagItems.size(); i++) {
            if (((ItemInfo) m.bagItems.elementAt(i)).id == id) {
                return i;
            }
        }
        for (int i = 0; i < m.dataItems.size(); i++) {
            if (((ItemData) m.dataItems.elementAt(i)).id == id) {
                return m.bagItems.size() + i;
            }
        }
        return -1;
    }

    /** Takes choice `choice` of the item on row `row` of the open panel. */
    private void act(int row, int choice) {
        Game.player.panel.items.selectedIndex = row;
        Emu.press(Emu.FIRE);
        // choice is the number of DOWN presses from the first choice, so choice 3 means three
        // presses.
        for (int i = 0; i < choice; i++) {
            Emu.press(Emu.DOWN);
        }
        Emu.press(Emu.FIRE);
    }

    private void answered(String frame, String message) {
        Emu.waitForFrame(frame);
        Emu.waitForDialog(message);
        Emu.press(Emu.FIRE);
    }

    @Test
    public void itemChoicesDoTheirJobs() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("tuan");
        Combatant c = Game.player.character;
        this.open(2);
        // The bag list and the data list together hold the seven things the server sent.
        assertEquals(7, Game.player.panel.items.bagItems.size() + Game.player.panel.items.dataItems.size());
        this.act(this.row(0), 0);
        this.answered("20 000000", "Đã dùng Bình HP nhỏ.");
        // Using one small HP flask must leave 4 of item 0.
        assertEquals(4, c.itemCount[0]);
        this.act(this.row(0), 1);
        // Choice 1 puts the flask in quick slot 5, which is index 4, with state 2, and stores the
        // slot type under a key built from the character id.
        assertEquals(2, Game.player.quickSlots[4].state);
        assertEquals(2, RecordStorage.loadByte(c.id + "_qstype4"));
        assertEquals(0, RecordStorage.loadByte(c.id + "_qsmapto4"));
        this.act(this.row(0), 2);
        this.answered("28 0000", "Đã bán Bình HP nhỏ.");
        int gold = c.currencies[0];
        ItemInfo mp = (ItemInfo) Game.player.panel.items.bagItems.elementAt(this.row(3));
        // Choice 3 sells on the spot: gold rises by the item's price and the item leaves the bag.
        this.act(this.row(3), 3);
        assertEquals(gold + mp.price, c.currencies[0]);
        assertTrue(!Game.player.panel.items.bagItems.contains(mp));
        this.act(this.row(6), 0);
        this.answered("20 000600", "Đã dùng Nguyên tố Kim.");

        // The criminal flag is set by hand to reach the refusal, then cleared so the scarf can be
        // worn.
        c.isCriminal = true;
        this.act(this.row(14), 1);
        assertEquals("Không thể đeo khăn khi đang phạm tội.", Emu.dialogText());
        Emu.press(Emu.FIRE);
        c.isCriminal = false;
        this.act(this.row(14), 1);
        this.answered("22 000e", "Đã đeo Khăn đỏ.");
        assertEquals(14, c.scarfId);
        this.act(this.row(201), 1);
        this.answered("86 00c9", "Đã vứt bỏ Đá lạ.");
        this.act(this.row(200), 0);
        this.answered("28 00c8", "Đã bán vật phẩm.");

        this.open(5);
        ItemStats sword = (ItemStats) Game.player.panel.items.equipItems.elementAt(0);
        assertTrue(sword.describe(true).indexOf("Giá bán lại: 10$") > 0);
        this.act(0, 1);
        assertEquals("Sau 3 phút tính từ thời điểm đeo khăn mới được tháo khăn.", Emu.dialogText());
        Emu.press(Emu.FIRE);
        // Moving the wear time back by 180000 ms, which is 3 minutes, meets the wait that the
        // dialog names.
        c.scarfWornAt -= 180000L;
        this.act(0, 1);
        this.answered("22 000e", "Đã tháo khăn.");
        assertEquals(0, c.scarfId);
        gold = c.currencies[0];
        this.act(0, 2);
        // Equipment sold on the spot gives its price divided by 5 in integer division, so a price
        // of 52 adds 10.
        assertEquals(gold + sword.info.price / 5, c.currencies[0]);
        this.act(0, 1);
        this.answered("28 0065", "Đã bán Áo vải.");

        this.open(1);
        assertTrue(((ItemStats) Shop.items.elementAt(0)).describeFull().indexOf("Giá: 80$") > 0);
        this.act(0, 0);
        this.answered("61 012c", "Đã mua Kiếm sắt.");
        this.open(5);
        int bought = 0;
        // Looks for the bought item with id 300 among the equipment rows. The loop has no bound of
        // its own, so if the item is absent it stops at the list's index exception.
        while (((ItemStats) Game.player.panel.items.equipItems.elementAt(bought)).id != 300) {
            bought++;
        }
        this.act(bought, 0);
        this.answered("20 012c00", "Đã tháo Kiếm sắt.");
    }
}
