/*
 * The step between login and the world: shows the server's list of entries and, when the player
 * backs out of it, drops the connection and returns to the login form.
 */
package app;

public final class Lobby {
    public ServerList list;

    public Lobby() {
    }

    public final void open(MenuItem[] servers) {
        this.list = new ServerList(servers);
        this.list.show();
    }

    public final void close() {
        Session.active = false;
        NetworkConnection.getInstance().disconnect();
        Navigation.getInstance().back();
    }
}
