/*
 * Shows a waiting message, stops the player's current action, then asks the shared Session
 * instance to reconnect.
 */
package app2;

public final class LoadingCommand implements Action {

    private Character player;

    LoadingCommand(Character player) {
        this.player = player;
    }

    public final void execute() {
        Game.showMessage("Xin chờ..", true);
        player.stopAction();
        Session session = Session.getInstance();
        session.reconnect();
    }
}
