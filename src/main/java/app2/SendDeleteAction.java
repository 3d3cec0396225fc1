/*
 * Callback that sends command 86 carrying the entry's id as a short. Any exception during writing
 * or sending is swallowed, so the user is never told about a failure.
 */
package app2;

public final class SendDeleteAction implements Callback {

    private final ListEntry _quest;

    SendDeleteAction(ItemManager this_, ListEntry quest) {
        _quest = quest;
    }

    public final void run() {
        Session sess = Session.getInstance();
        short val = _quest.id;
        Packet pk = new Packet((byte) 86);
        try {
            pk.getStream().writeShort(val);
            sess.connection.send(pk);
            pk.finish();
        } catch (Exception e) {
        }
    }

}
