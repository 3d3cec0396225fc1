package app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.Emu;
import app.Peer;
import app.game2.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/**
 * The game menu invites the player in focus (48, then 50 once the party exists) unless they
 * fight or are criminal, sends a request (66) unless busy, asks to leave (81), uses a ticket (82),
 * uses bottles on the focus, shows and raises and lowers the server's skill levels, reconnects,
 * logs out to the main screen, where a failed entry says it cannot connect, and enters again; the
 * server's notices ask to leave or send the player back; a lost link offers reconnecting; a
 * knock-out offers entering again, without the poison; leaving the game closes the link.
 */
public class GameViewActionsTest {
    @Test
    public void gameViewActions() throws Exception {
        Emu2.start();
        int port = Emu2.startServer();
        final Peer peer = new Peer(port).enter("peer");
        Emu2.enterGame();
        final GameView view = Game.view;
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return view.find(peer.id) != null;
            }
        });
        view.focusTarget = view.find(peer.id);
        // Ids are formatted as four hex digits to match the logged frame text, e.g. id 7 gives
        // "0007".
        String me = String.format("%04x", view.player.id);
        String them = String.format("%04x", peer.id);
        // The first skill starts at level 1 on the skill bar.
        assertEquals(1, view.skillBar.levels[0]);

        Emu2.menu("Gửi yêu cầu");
        Emu2.waitForFrame("66 00" + them);
        Emu2.waitForDialog("Đã gửi yêu cầu");
        Emu2.press(Emu2.FIRE);
        Emu.log.removeAllElements();
        view.player.busy = true;
        Emu2.menu("Gửi yêu cầu");
        // While the player is busy, the request entry must send nothing; the pause gives a stray
        // frame time to show up in the log.
        Emu2.sleep(200);
        assertTrue(!Emu.received("66 00" + them));
        view.player.busy = false;
        Emu2.menu("Mời vào nhóm");
        Emu2.waitForFrame("48 0000" + me);
        Emu2.waitForFrame("50 " + them);
        // The invite reaches the peer, and the first short of its 48 frame is the inviting
        // player's id.
        assertEquals(view.player.id, peer.read(48).readShort());
        Emu2.waitForDialog("Đã gửi lời mời");
        Emu2.press(Emu2.FIRE);
        // The focus follows the peer's refreshed actor.
        peer.send(67, new byte[] { 1 });
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return ((Character) view.find(peer.id)).criminal;
            }
        });
        Emu2.menu("Mời vào nhóm");
        assertEquals("Không thể mời người trang trong trạng thái đánh nhau hoặc phạm tội", Emu2.dialogText());
        Emu2.press(Emu2.FIRE);

        Emu2.menu("Dùng bình HP");
        Emu2.waitForFrame("20 000000" + them);
        Emu2.waitForDialog("Đã dùng Bình HP nhỏ cho peer.");
        Emu2.press(Emu2.FIRE);
        Emu2.menu("Dùng bình MP");
        Emu2.waitForFrame("20 000300" + them);
        Emu2.waitForDialog("Đã dùng Bình MP nhỏ cho peer.");
        Emu2.press(Emu2.FIRE);
        Emu2.menu("Kỹ năng");
        ((Menu) Game.dialog).selected = 2;
        Emu2.press(Emu2.FIRE);
        Emu2.waitForFrame("24 0101");
        assertEquals(1, view.skillBar.levels[1]);
        Emu2.menu("Kỹ năng");
        ((Menu) Game.dialog).selected = 3;
        Emu2.press(Emu2.FIRE);
        Emu2.waitForFrame("24 01ff");

        Emu2.menu("Rời đi");
        Emu2.waitForFrame("81 ");
        Emu2.waitForDialog("Rời khỏi thế giới");
        // The right soft key closes the leave dialog without leaving.
        Emu2.press(Emu2.RIGHT_SOFT);
        assertNull(Game.dialog);
        Emu2.menu("Đi xe");
        Emu2.waitForFrame("82 ");
        Emu2.waitForDialog("Xa phu");
        Emu2.press(Emu2.FIRE);
        Emu2.menu("Đi xe");
        // The first ride used the ticket, so the second one shows this answer at once, with no
        // wait for the server.
        assertEquals("Chưa có vé", Emu2.dialogText());
        Emu2.press(Emu2.FIRE);
        Emu2.menu("Đóng");
        assertNull(Game.dialog);

        Emu.log.removeAllElements();
        Emu2.menu("Kết nối lại");
        // Reconnecting sends frame 13 with the player id as eight hex digits.
        Emu2.waitForFrame("13 " + String.format("%08x", view.player.id));
        Emu2.waitInWorld();
        Emu2.menu("Đăng xuất");
        assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
        // After a logout, an entry that cannot connect says so.
        GameMidlet.serverPort = 1;
        Emu2.press(Emu2.FIRE);
        Emu2.waitForDialog("Không thể kết nối tới máy chủ.");
        Emu2.press(Emu2.FIRE);
        GameMidlet.serverPort = port;
        Emu2.enterGame();
        Peer same = new Peer(port);
        same.password = "";
        // A second login with the name stored in RMS under "guest" pushes this client back to the
        // main screen.
        same.enter(RecordStorage.loadString("guest"));
        Emu2.waitForDialog("Tài khoản đã đăng nhập ở nơi khác.");
        assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
        Emu2.press(Emu2.FIRE);
        Emu2.enterGame();

        // Closing the input stream cuts the link from the client side, which brings up the
        // lost-connection dialog.
        Game.network.input.close();
        Emu2.waitForDialog("Mất kết nối với máy chủ.");
        Emu2.press(Emu2.RIGHT_SOFT);
        assertNull(Game.dialog);
        Emu2.menu("Kết nối lại");
        Emu2.waitInWorld();

        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        // Packet 31 is built by hand as two shorts (1000, then the player id), an int 100, a byte
        // 0 and an int 0.
        d.writeShort(1000);
        d.writeShort(Game.view.player.id);
        d.writeInt(100);
        d.writeByte(0);
        d.writeInt(0);
        Session.getInstance().onReceive(new Packet((byte) 31, b.toByteArray()));
        Emu2.waitForDialog("Bạn đã bị hạ gục.");
        Emu2.press(Emu2.RIGHT_SOFT);
        assertNull(Game.dialog);
        short id = Game.view.player.id;
        // The player id goes in big-endian order, followed by the bytes 2 and 9. The knock-down
        // that follows raises the dialog again, and this time the left soft key is taken before
        // entering again.
        Session.getInstance().onReceive(new Packet((byte) 33, new byte[] { (byte) (id >> 8), (byte) id, 2, 9 }));
        Game.view.player.startKnockdown();
        Emu2.waitForDialog("Bạn đã bị hạ gục.");
        Emu2.press(Emu2.LEFT_SOFT);
        Emu2.enterGame();
        assertEquals(100, Game.view.player.stamina);
        assertEquals(0, Game.view.player.poisonInterval);

        // Leaving must both end the MIDlet and log frame 16 with the player id, so the wait checks
        // both.
        final String gone = "send 16 " + String.format("%04x", Game.view.player.id);
        Emu.log.removeAllElements();
        Emu2.menu("Thoát");
        Emu2.waitFor(new Emu2.Condition() {
            public boolean holds() {
                return Emu2.midletEnded() && Emu.logged(gone);
            }
        });
    }
}
