/*
 * Invites the focused character to a party only when it is not fighting and not marked criminal;
 * otherwise it shows a message.
 */
package app2;

public final class SendPacket48Command implements Action {

    private GameView owner;

    SendPacket48Command(GameView owner) {
        this.owner = owner;
    }

    public final void execute() {
        // focusTarget must be a Character, or the casts throw.
        if (((Character) owner.focusTarget).fightTime <= 0 && !((Character) owner.focusTarget).criminal) {
            // With no party yet, packet 48 carries the player's own id widened to an int, and the
            // target's id is stored in invitedId. A player already in a party invites through the
            // session instead.
            if (owner.player.partyId == -1) {
                Session session = owner.session;
                short playerId = owner.player.id;
                Packet packet = new Packet((byte) 48);
                try {
                    packet.getStream().writeInt(playerId);
                    session.connection.send(packet);
                    packet.finish();
                } catch (Exception e) {
                }
                GameView.invitedId = owner.focusTarget.id;
                return;
            }

            owner.session.inviteToParty(owner.focusTarget.id);
            return;
        }

        Game.showMessage("Không thể mời người trang trong trạng thái đánh nhau hoặc phạm tội", false);
    }
}
