package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/**
 * A new server list is saved and the picker shows it; leaving goes back to the picker; a login
 * elsewhere sends the player back; a knock-out offers reviving or logging out; a lost link offers
 * reconnecting or leaving the game; the server's exit notice closes the link and ends the game.
 */
public class SessionDialogsTest {
    private void knockOut() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeShort(1000);
        d.writeShort(Game.player.character.id);
        d.writeInt(200);
        d.writeByte(0);
        d.writeInt(0);
        Session.getInstance().handle(new Packet((byte) 31, b.toByteArray()));
        Emu.waitForDialog("Bạn đã bị hạ gục.");
    }

    private void dropLink() {
        try {
            NetworkConnection.getInstance().input.close();
        } catch (Exception e) {
        }
        Emu.waitForDialog("Mất kết nối với máy chủ.");
    }

    @Test
    public void sessionDialogsTakeThePlayerWhereTheySay() throws Exception {
        Emu.start();
        int port = Emu.startServer();
        LoginScreen.cinitclone();
        Emu.enterWorld("quang");
        Emu.waitForDialog("Có danh sách máy chủ mới.");
        Emu.press(Emu.LEFT_SOFT);
        assertEquals(5, RecordStorage.loadByte("nsv"));
        assertEquals("127.0.0.1", RecordStorage.loadString("IP4"));
        assertEquals(String.valueOf((short) port), RecordStorage.loadString("PORT4"));
        assertSame(Game.serverPicker, Game.currentScreen);
        assertFalse(NetworkConnection.getInstance().connected);

        Emu.enterWorld("quang");
        Emu.npcChoice(4, 4);
        Emu.waitForDialog("Rời khỏi thế giới");
        Emu.press(Emu.LEFT_SOFT);
        assertSame(Game.serverPicker, Game.currentScreen);
        assertFalse(NetworkConnection.getInstance().connected);

        Emu.enterWorld("quang");
        new Peer(port).enter("quang");
        Emu.waitForDialog("Tài khoản đã đăng nhập ở nơi khác.");
        Emu.press(Emu.FIRE);
        assertSame(Game.serverPicker, Game.currentScreen);
        assertFalse(NetworkConnection.getInstance().connected);

        // A link kicked by this login sends no frames about the player's id.
        Peer first = new Peer(port).enter("sang");
        Emu.enterWorld("sang");
        first.socket.close();
        Emu.sleep(300);
        assertTrue(Game.player.actors.contains(Game.player.character) && !Game.player.character.removed);
        // A poisoned knock-out revives with full life and no poison.
        short me = Game.player.character.id;
        Session.getInstance().handle(new Packet((byte) 33, new byte[] { (byte) (me >> 8), (byte) me, 2, 9 }));
        this.knockOut();
        Emu.sleep(1000);
        Emu.press(Emu.LEFT_SOFT);
        assertEquals(Game.player.character.maxHp, Game.player.character.stamina);
        assertEquals(0, Game.player.character.poisonInterval);
        assertSame(Game.player, Game.currentScreen);
        this.knockOut();
        Emu.press(Emu.RIGHT_SOFT);
        assertSame(Game.mainScreen, Game.currentScreen);
        assertFalse(NetworkConnection.getInstance().connected);

        Emu.enterWorld("sang");
        this.dropLink();
        Emu.press(Emu.LEFT_SOFT);
        assertSame(Game.mainScreen, Game.currentScreen);
        Emu.enterWorld("sang");
        this.dropLink();
        assertTrue(((SoftKey) Emu.get(Game.activeDialog, "right")).action instanceof ExitGameAction);
        Emu.press(Emu.LEFT_SOFT);
        // The server's exit notice, like "Không" on the lost-link question, closes the link and ends.
        Emu.enterWorld("sang");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        new DataOutputStream(b).writeByte(2);
        new DataOutputStream(b).writeUTF("Phiên bản cũ.");
        Session.getInstance().handle(new Packet((byte) 91, b.toByteArray()));
        Emu.waitForDialog("Phiên bản cũ.");
        Emu.press(Emu.FIRE);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Emu.midletEnded();
            }
        });
        assertFalse(NetworkConnection.getInstance().connected);
    }
}
