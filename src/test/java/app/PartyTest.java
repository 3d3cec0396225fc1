/*
 * Connects a second player through Peer on the same server, so that invitations and requests can
 * be checked in both directions. other finds the peer's actor in the scene by id and returns null
 * until that actor is a Combatant, so the test waits for it before targeting. The '*' key opens
 * the target's choices: Fire invites, and DOWN then Fire sends a request. The peer then invites
 * back with frames 48 and 50, and later sends 67 and 30 so that its state blocks invitations.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * The player invites another player (a party is made first, packet 48) or sends a request
 * (66); the invitation is refused on a criminal; an invitation from the other player can be
 * accepted (reply 1) or declined (reply 2).
 */
public class PartyTest {
    private Combatant other(short id) {
        // The actor is looked up on every call rather than kept, since a later check relies on the
        // scene's current actor for that id.
        Actor a = Game.player.find(id);
        return a instanceof Combatant ? (Combatant) a : null;
    }

    @Test
    public void invitationsAndRequestsGoBothWays() throws Exception {
        Emu.start();
        int port = Emu.startServer();
        final Peer peer = new Peer(port).enter("oanh");
        Emu.enterWorld("phong");
        final GameScene scene = Game.player;
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return other(peer.id) != null;
            }
        });
        scene.target = other(peer.id);
        // Ids are written as four hex digits to match the logged frames, so id 26 gives "001a".
        String me = String.format("%04x", scene.character.id);
        String them = String.format("%04x", peer.id);

        Emu.press('*');
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        Emu.waitForFrame("66 00" + them);
        // With requests blocked, the log is cleared and a 300 ms wait shows that no frame 66 goes
        // out.
        scene.character.requestsBlocked = true;
        Emu.log.removeAllElements();
        Emu.press('*');
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        Emu.sleep(300);
        assertTrue(!Emu.received("66 00" + them));
        scene.character.requestsBlocked = false;

        Emu.press('*');
        Emu.press(Emu.FIRE);
        // Inviting without a party first sends 48 to make one, then 50 to the target.
        Emu.waitForFrame("48 0000" + me);
        Emu.waitForFrame("50 " + them);
        // The peer reads the invitation as frame 48, which carries the inviter's id and then the
        // name.
        DataInputStream invited = peer.read(48);
        assertEquals(scene.character.id, invited.readShort());
        assertEquals("phong", invited.readUTF());

        // Both ids are sent high byte first, the order DataInputStream.readShort expects.
        peer.send(48, new byte[] { 0, 0, (byte) (peer.id >> 8), (byte) peer.id });
        peer.send(50, new byte[] { (byte) (scene.character.id >> 8), (byte) scene.character.id });
        Emu.waitForDialog("oanh mời bạn vào nhóm.");
        // Accepting replies with frame 49 and 01, and declining further down replies with 02.
        Emu.press(Emu.LEFT_SOFT);
        Emu.waitForFrame("49 01" + them);
        assertEquals(peer.id, scene.character.inviterId);
        assertEquals("oanh", ((MenuItem) Party.members.elementAt(0)).label);
        assertEquals("Đã tham gia nhóm", ((ChatMessage) ChatPanel.messages.lastElement()).text);

        peer.send(50, new byte[] { (byte) (scene.character.id >> 8), (byte) scene.character.id });
        Emu.waitForDialog("oanh mời bạn vào nhóm.");
        Emu.press(Emu.RIGHT_SOFT);
        Emu.waitForFrame("49 02" + them);

        peer.send(67, new byte[] { 1 });
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return other(peer.id).isCriminal;
            }
        });
        // The target follows the refreshed actor.
        Emu.press('*');
        Emu.press(Emu.FIRE);
        Emu.waitForDialog("Không thể mời người trang trong trạng thái đánh nhau hoặc phạm tội");
        Emu.press(Emu.FIRE);

        peer.send(67, new byte[] { 1 });
        // The second frame 67 and a frame 30 leave the peer not criminal but in combat, which must
        // still block the invitation.
        peer.send(30, new byte[] { 3, (byte) 0xe8, 0 });
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return !other(peer.id).isCriminal && other(peer.id).combatTime > 0;
            }
        });
        Emu.log.removeAllElements();
        Emu.press('*');
        Emu.press(Emu.FIRE);
        Emu.waitForDialog("Không thể mời người trang trong trạng thái đánh nhau hoặc phạm tội");
        // The log was cleared before inviting, so this proves no frame 50 went out for the refused
        // invitation.
        assertTrue(!Emu.received("50 "));
    }
}
