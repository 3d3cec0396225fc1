/*
 * Only when the player is not busy, sends packet 66 holding a byte 0 and the focused target's id
 * as a short. Send errors are ignored, and nothing happens while the player is busy.
 */
package app2;

public final class SendPacket66Command implements Action {

    private GameView owner;

    SendPacket66Command(GameView owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (!owner.player.busy) {
            Session session = owner.session;
            short targetId = owner.focusTarget.id;
            Packet packet = new Packet((byte) 66);
            try {
                packet.getStream().writeByte(0);
                packet.getStream().writeShort(targetId);
                session.connection.send(packet);
                packet.finish();
            } catch (Exception e) {
            }
        }
    }
}
