/*
 * Sends an empty packet of type 82 only when the player holds at least one of item 20; otherwise
 * it just shows a message.
 */
package app2;

public final class SendPacket82Command implements Action {

    private GameView owner;

    SendPacket82Command(GameView owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (owner.player.itemCounts[20] <= 0) {
            Game.showMessage("Chưa có vé", false);
            return;
        }

        Session session = owner.session;
        Packet packet = new Packet((byte) 82);
        // Send errors are ignored, so the waiting message shows either way.
        try {
            session.connection.send(packet);
        } catch (Exception e) {
        }

        Game.showMessage("Xin chờ", false);
        return;
    }
}
