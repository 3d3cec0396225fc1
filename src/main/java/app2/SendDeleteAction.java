/*
 * Callback that sends command 86 carrying the entry's id as a short. Any exception during writing
 * or sending is swallowed, so the user is never told about a failure.
 */
package app2;

public final class SendDeleteAction implements Callback {

    private final ListEntry entry;

    SendDeleteAction(ItemManager manager, ListEntry entry) {
        this.entry = entry;
    }

    public final void run() {
        Session session = Session.getInstance();
        short id = entry.id;
        Packet pk = new Packet((byte) 86);
        try {
            pk.getStream().writeShort(id);
            session.connection.send(pk);
            pk.finish();
        } catch (Exception e) {
        }
    }

}
