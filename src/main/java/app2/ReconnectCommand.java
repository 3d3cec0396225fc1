/*
 * Shows a waiting message and asks the shared Session instance to reconnect; the view argument is
 * ignored.
 */
package app2;

public final class ReconnectCommand implements Action {

    ReconnectCommand(GameView view) {
    }

    public final void execute() {
        Game.showMessage("Xin chờ..", true);
        Session session = Session.getInstance();
        session.reconnect();
    }
}
