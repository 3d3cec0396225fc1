/*
 * MIDlet B's game session and the ActionListener of its ScreenManager. The reader thread only
 * queues each frame; onTick, run by the canvas every frame, handles the queue. enter connects to
 * GameMidlet's server and plays as the guest kept in RMS with the first entry the server offers.
 * The message table is the one at the top of stubs/server/GameServer.java.
 */
package app2;

import app.game2.GameMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Sends the player's actions as packets and receives the server's frames through the
 * ActionListener callbacks onOpen, onReceive and onClose, each of which only builds or queues a
 * packet. onTick drains that queue oldest first, and dispatch routes each type to a message, a
 * reply or the view. The inWorld flag is set by type 14 and cleared by a lost link or by
 * reconnect. It decides whether a lost link is shown as lostLink inside the world or as a failed
 * connect. enter must run before any send, since it sets connection.
 */
public final class Session implements ActionListener {
    /**
     * Made in cinitclone, so getInstance returns whichever Session the last cinitclone call
     * created.
     */
    private static Session instance;
    public ScreenManager connection;
    /**
     * Filled by the callbacks on the link's thread and emptied by onTick; only onTick takes
     * elements out, so the elementAt(0) and removeElementAt(0) pair there always removes the
     * element it just read.
     */
    private final Vector queue = new Vector();
    public boolean inWorld;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Session();
    }

    public static Session getInstance() {
        return instance;
    }

    public final void enter() {
        this.connection = AppState.getInstance().screenManager;
        // The handler is set before connect, so the callbacks the connect leads to, onOpen or
        // onClose, reach this session.
        this.connection.setHandler(this);
        Game.showMessage("Đang kết nối", true);
        this.connection.connect(GameMidlet.serverHost, GameMidlet.serverPort);
    }

    // Drops the link and enters again, which reloads the world.
    public final void reconnect() {
        this.inWorld = false;
        this.connection.disconnect();
        this.enter();
    }

    /**
     * Each value is written as a 2-byte short, then flag as one byte only when flag is -128 or
     * more. Callers pass -129 to leave the byte out. For attack(1000, 0) the body is 03 e8 00.
     */
    private void send(int type, int[] shorts, int flag) {
        Packet p = new Packet((byte) type);
        try {
            for (int i = 0; i < shorts.length; i++) {
                p.getStream().writeShort(shorts[i]);
            }
            if (flag >= -128) {
                p.getStream().writeByte(flag);
            }
            this.connection.send(p);
            // An IOException from any write skips both send and finish.
            p.finish();
        } catch (IOException e) {
        }
    }

    public final void inviteToParty(int playerId) {
        this.send(50, new int[] { playerId }, -129);
    }

    public final void useItem(int item, int target) {
        // The body is a short item, a zero byte and a short target: 5 bytes in all.
        Packet p = new Packet((byte) 20);
        try {
            p.getStream().writeShort(item);
            p.getStream().writeByte(0);
            p.getStream().writeShort(target);
            this.connection.send(p);
            p.finish();
        } catch (IOException e) {
        }
    }

    public final void sendSkill(int skill, int delta) {
        // skill and delta each take one byte, so a delta of -1 goes out as ff.
        Packet p = new Packet((byte) 24);
        try {
            p.getStream().writeByte(skill);
            p.getStream().writeByte(delta);
            this.connection.send(p);
            p.finish();
        } catch (IOException e) {
        }
    }

    public final void attack(int target, int skill) {
        this.send(30, new int[] { target }, skill);
    }

    public final void toggleTalisman(int id) {
        this.send(22, new int[] { id }, -129);
    }

    public final void onOpen() {
        // Type 1 carries three writeUTF strings, each a 2-byte length and then its bytes: the
        // guest name loaded from RMS, an empty string and the game version.
        Packet p = new Packet((byte) 1);
        try {
            p.getStream().writeUTF(RecordStorage.loadString("guest"));
            p.getStream().writeUTF("");
            p.getStream().writeUTF(GameMidlet.version);
            this.connection.send(p);
            p.finish();
        } catch (IOException e) {
        }
    }

    // A link lost or never made; type -1 tells onTick.
    public final void onClose() {
        // The body is empty, so dispatch's case -1 reads nothing from it.
        this.queue.addElement(new Packet((byte) -1, new byte[0]));
    }

    public final void onReceive(Packet packet) {
        this.queue.addElement(packet);
    }

    public final void onTick() {
        // Packets queued while this loop runs are handled in the same call.
        while (this.queue.size() > 0) {
            Packet p = (Packet) this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            try {
                // An exception from one packet is printed and the rest of the queue still runs;
                // finish is called on the packet either way.
                this.dispatch(p.command, p.getInput());
            } catch (Exception e) {
                e.printStackTrace();
            }
            p.finish();
        }
    }

    private void dispatch(int type, DataInputStream in) throws IOException {
        switch (type) {
        case -1:
            if (this.inWorld) {
                Game.view.lostLink();
            } else {
                Game.showMessage("Không thể kết nối tới máy chủ.", false);
            }
            this.inWorld = false;
            break;
        case 1:
        // Types 1 and 3 both carry a single UTF text, shown as a message.
        case 3:
            Game.showMessage(in.readUTF(), false);
            break;
        case 12:
            // The int is read only when the byte is above 0. It goes back in type 13 after a short
            // 0, but through writeShort, so only its low 16 bits are sent.
            if (in.readUnsignedByte() > 0) {
                this.send(13, new int[] { 0, in.readInt() }, -129);
            }
            break;
        case 91: {
            // The server's notice: a question to leave (0), or the end of this session.
            int kind = in.readUnsignedByte();
            String text = in.readUTF();
            if (kind == 0) {
                // Kind 0 offers a choice between logging out and closing the dialog; any other
                // kind logs out at once and then shows the text.
                Game.showChoice(text, new LogoutCommand(Game.view), new CloseDialogCommand(Game.view));
            } else {
                new LogoutCommand(Game.view).execute();
                Game.showMessage(text, false);
            }
            break;
        }
        case 14:
            // Set before view.enter reads the rest. If enter throws, onTick catches the exception
            // and the session still counts as in the world.
            this.inWorld = true;
            AppState.state = "game";
            Game.view.enter(in);
            break;
        default:
            // Every other type goes to the view, with the stream positioned at the start of the
            // body.
            Game.view.handle(type, in);
        }
    }
}
