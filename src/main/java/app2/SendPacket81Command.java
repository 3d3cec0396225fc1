/*
 * Sends an empty packet of type 81 over the owner's session and ignores any send error. It then
 * always shows a waiting message.
 */
package app2;

public final class SendPacket81Command implements Action {

    private GameView owner;

    SendPacket81Command(GameView owner) {
        this.owner = owner;
    }

    public final void execute() {
        Session session = owner.session;
        Packet packet = new Packet((byte) 81);
        try {
            session.connection.send(packet);
            packet.finish();
        } catch (Exception e) {
        }

        Game.showMessage("xin chờ", true);
    }
}
