package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Emu;

import org.junit.Test;

/**
 * From the bag the player uses a bottle, sells one to the server (28, with its progress
 * message), buys from the shop (61), drops a thing (86), sells a stack and a thing here (gone,
 * value added to the gold), wears a scarf (not while criminal) and takes it off only after three
 * minutes, and puts a bottle on quick slot 5 (key 0), which is kept for the next entry.
 */
public class BagTest {
    @Test
    public void bagActions() throws Exception {
        Emu2.start();
        Emu2.startServer();
        Emu2.enterGame();
        final GameView view = Game.view;
        final ItemManager items = view.items;
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return items.bagItems.size() == 5 && items.entries.size() == 2 && items.shopItems.size() == 2;
            }
        });

        String me = String.format("%04x", view.player.id);
        bag("Dùng Bình HP nhỏ x5", "20 000000" + me, "Đã dùng Bình HP nhỏ.");
        new SellItemAction(items, (ItemInfo) items.saleItems.elementAt(1)).run();
        assertEquals("Đang bán..", Emu2.dialogText());
        Emu2.waitForFrame("28 0003");
        Emu2.waitForDialog("Đã bán Bình MP nhỏ.");
        Emu2.press(Emu2.FIRE);
        bag("Mua Kiếm sắt 80$", "61 012c", "Đã mua Kiếm sắt.");
        bag("Vứt Lá thư cũ", "86 00c8", "Đã vứt bỏ Lá thư cũ.");

        int gold = view.player.gold[0];
        Emu2.menu("Hành trang");
        Emu2.choose("Bán nhanh Vé xe");
        Emu2.menu("Hành trang");
        Emu2.choose("Bán nhanh Đá lạ");
        assertEquals(gold + 50 + 5, view.player.gold[0]);
        assertEquals(4, items.bagItems.size());
        assertEquals(0, items.questItems.size());

        Emu.log.removeAllElements();
        view.player.criminal = true;
        Emu2.menu("Hành trang");
        Emu2.choose("Đeo Khăn đỏ");
        assertEquals("Không thể đeo khăn khi đang phạm tội.", Emu2.dialogText());
        Emu2.press(Emu2.FIRE);
        view.player.criminal = false;
        bag("Đeo Khăn đỏ", "22 000e", "Đã đeo Khăn đỏ.");
        assertTrue(System.currentTimeMillis() - view.player.scarfWornAt < 60000);
        Emu.log.removeAllElements();
        Emu2.menu("Hành trang");
        Emu2.choose("Tháo khăn");
        assertEquals("Sau 3 phút tính từ thời điểm đeo khăn mới được tháo khăn.", Emu2.dialogText());
        Emu2.press(Emu2.FIRE);
        assertFalse(Emu.received("22 000e"));
        view.player.scarfWornAt -= 180000;
        bag("Tháo khăn", "22 000e", "Đã tháo khăn.");
        assertEquals(0, view.player.talisman);

        Emu2.menu("Hành trang");
        Emu2.choose("Gắn phím 0: Bình HP nhỏ");
        assertEquals(2, RecordStorage.loadByte(view.player.id + "_qstype4"));
        Emu.log.removeAllElements();
        Emu2.press('0');
        Emu2.waitForFrame("20 000000" + me);
        Emu2.waitForDialog("Đã dùng Bình HP nhỏ.");
        Emu2.press(Emu2.FIRE);
        Emu2.menu("Kết nối lại");
        Emu2.waitInWorld();
        assertEquals(2, view.player.quickSlots[4].state);
        assertEquals(0, view.player.quickSlots[4].getItemIndex());
    }

    /** Takes an entry of the bag, waits for the frame it sends and the server's answer, and closes it. */
    static void bag(String label, String frame, String answer) throws Exception {
        Emu2.menu("Hành trang");
        Emu2.choose(label);
        Emu2.waitForFrame(frame);
        Emu2.waitForDialog(answer);
        Emu2.press(Emu2.FIRE);
    }
}
