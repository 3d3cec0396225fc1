/*
 * Runs one scene through NPC choices with Emu.npcChoice(npc, choice), checking the speech bubble,
 * the frame the server gets and the dialog that follows. The quest part must go in order: the
 * offer is first declined, with a frame ending in 02, then taken with 01, then finished at the
 * guard. Training and the ticket are each tried twice, with the second try showing a refusal. Then
 * a destination is picked from the server's list, and leaving is asked for and cancelled.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Next to an NPC the player talks, asks for, takes and drops a quest, reads the NPC's texts,
 * trains, uses a ticket, asks to leave and picks from the server's list.
 */
public class NpcTest {
    @Test
    public void npcChoicesGiveTheirResults() throws Exception {
        Emu.start();
        Emu.startServer();
        Emu.enterWorld("nam");
        GameScene scene = Game.player;

        Npc hp = Emu.npcChoice(0, 0);
        assertEquals(Resources.npcTexts[0], Emu.bubbleOver(hp));
        Emu.waitForFrame("42 0000000000");
        // The three Fire presses step through the talk, after which talkingToNpc must be false.
        Emu.press(Emu.FIRE);
        assertEquals("Cảm ơn.", Emu.bubbleOver(scene.character));
        Emu.press(Emu.FIRE);
        Emu.press(Emu.FIRE);
        assertTrue(!scene.talkingToNpc);

        Npc chief = Emu.npcChoice(5, 1);
        Emu.waitForFrame("40 05000000");
        // The quest info arrives from the server after frame 40, so the test waits for it while
        // the talk is open.
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.player.questInfo != null && Game.player.talkingToNpc;
            }
        });
        assertEquals("Làng đang bị quái vật quấy phá.", Emu.bubbleOver(chief));
        // At most nine presses page through the quest text, stopping as soon as talking ends so
        // that no extra Fire reaches the question dialog.
        for (int i = 0; i < 9 && Game.player.talkingToNpc; i++) {
            Emu.press(Emu.FIRE);
        }
        Emu.waitForDialog("Nhận nhiệm vụ này?");
        // The right soft key declines the quest, and the left one accepts it further down.
        Emu.press(Emu.RIGHT_SOFT);
        Emu.waitForFrame("40 05000002");
        Emu.waitForDialog("Đã hủy nhiệm vụ.");
        Emu.press(Emu.FIRE);
        Emu.npcChoice(5, 1);
        Emu.waitFor(new Emu.Condition() {
            public boolean holds() {
                return Game.player.talkingToNpc;
            }
        });
        for (int i = 0; i < 9 && Game.player.talkingToNpc; i++) {
            Emu.press(Emu.FIRE);
        }
        Emu.waitForDialog("Nhận nhiệm vụ này?");
        Emu.press(Emu.LEFT_SOFT);
        Emu.waitForFrame("40 05000001");
        Emu.waitForDialog("Đã nhận nhiệm vụ.");
        Emu.press(Emu.FIRE);
        Emu.npcChoice(5, 1);
        // Once the quest is taken, the chief shows only the in-progress text.
        assertEquals(GameScene.questInProgressText, Emu.bubbleOver(chief));
        Npc guard = Emu.npcChoice(4, 0);
        assertEquals("Trưởng làng nhờ tôi đến.", Emu.bubbleOver(scene.character));
        Emu.waitForFrame("41 0001000000");
        Emu.waitForDialog("Hoàn thành nhiệm vụ!");
        Emu.press(Emu.FIRE);
        // Finishing the quest must clear both the sent flag on the scene and the accepted flag on
        // the character.
        assertTrue(!scene.questDialogSent && !scene.character.questAccepted);

        Npc smith = Emu.npcChoice(2, 2);
        assertEquals(Resources.npcTexts[2], Emu.bubbleOver(smith));
        Emu.npcChoice(2, 3);
        assertEquals(Resources.npcTexts[2], Emu.bubbleOver(smith));
        Emu.npcChoice(2, 4);
        // Choices 2 and 3 both show text 2, while choices 4 and 5 show texts 11 and 12.
        assertEquals(Resources.npcTexts[11], Emu.bubbleOver(smith));
        Emu.npcChoice(2, 5);
        assertEquals(Resources.npcTexts[12], Emu.bubbleOver(smith));

        Emu.npcChoice(9, 4);
        Emu.waitForFrame("71 00");
        Emu.waitForDialog("Luyện thành công!");
        Emu.press(Emu.FIRE);
        Emu.npcChoice(9, 4);
        assertTrue(Emu.dialogText().startsWith("Bạn chưa có nguyên tố"));
        Emu.press(Emu.FIRE);

        Emu.npcChoice(7, 4);
        // Only the frame type is matched here; the payload is not checked.
        Emu.waitForFrame("82 ");
        Emu.waitForDialog("Xa phu đưa bạn đi");
        Emu.press(Emu.FIRE);
        Emu.npcChoice(7, 4);
        assertEquals("Chưa có vé", Emu.dialogText());
        Emu.press(Emu.FIRE);

        Emu.npcChoice(7, 5);
        assertTrue(Game.listMenu.active);
        Emu.press(Emu.FIRE);
        assertEquals("Chọn Giao Châu?", Emu.dialogText());
        Emu.press(Emu.RIGHT_SOFT);
        assertNull(Game.activeDialog);
        Emu.npcChoice(7, 5);
        // The second time, DOWN moves to the next entry and the left soft key confirms. The chosen
        // number then goes out in frame 43 and comes back in the dialog.
        Emu.press(Emu.DOWN);
        Emu.press(Emu.FIRE);
        Emu.press(Emu.LEFT_SOFT);
        Emu.waitForFrame("43 0002");
        Emu.waitForDialog("Đã chọn điểm đến số 2.");
        Emu.press(Emu.FIRE);

        Emu.npcChoice(4, 4);
        Emu.waitForFrame("81 ");
        Emu.waitForDialog("Rời khỏi thế giới");
        Emu.press(Emu.RIGHT_SOFT);
        assertNull(Game.activeDialog);
        assertEquals(Game.player, Game.currentScreen);
        // Cancelling the leave keeps the game scene on screen and leaves the guard as the target.
        assertEquals(guard, scene.target);
    }
}
