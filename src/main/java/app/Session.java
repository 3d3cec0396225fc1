/*
 * The logged-in game session and the Handler of the connection. The reader thread only queues
 * each frame; update, run by every screen, handles the queue on the game thread. The request
 * methods each write one frame and send it through connection. The message table both ways is
 * the one at the top of stubs/server/GameServer.java.
 */
package app;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Keeps one shared instance, made in the static block, which is also registered as the handler.
 * Frames taken in through handle wait in queue in arrival order, and update hands each one to
 * dispatch. dispatch handles link loss and types 1, 3 and 12 itself and passes any other type to
 * Game.player. The static flag active turns true once the server list arrives. It turns false
 * again on link loss, logout or start, and it decides what link loss and a cancel do.
 */
public final class Session implements Handler {
    public static Session current;
    public static Vector queue;
    public static StringBuffer buffer;
    public static Handler handler;
    public static boolean active;
    public static Packet pending;

    public Screens screens;
    /**
     * The connection is looked up once, when the session is constructed.
     */
    public NetworkConnection connection = NetworkConnection.getInstance();

    static {
        Static.regClass(20);
        cinitclone();
    }

    public static void cinitclone() {
        current = new Session();
        queue = new Vector();
        buffer = new StringBuffer();
        handler = current;
        active = false;
        pending = null;
    }

    public static Session getInstance() {
        return current;
    }

    private Packet packet(int type) {
        return new Packet((byte) type);
    }

    private void send(Packet p) {
        this.connection.send(p);
        // Each request packet is closed right after it is sent and is never reused.
        p.close();
    }

    public final void login(String user, String password) throws IOException {
        Packet p = this.packet(1);
        p.getOutput().writeUTF(user);
        p.getOutput().writeUTF(password);
        // The MIDlet's version string is the third field, after the user and the password.
        p.getOutput().writeUTF(app.game.GameMidlet.version);
        this.send(p);
    }

    /**
     * Flag 0 uses the item; flag 1 cancels what the player waits for, which before login drops
     * the connection being made.
     */
    public final void requestItem(int itemId, byte flag) {
        // Before login there is nothing on the server to cancel, so only the local connection
        // attempt and its dialog are dropped.
        if (flag == 1 && !active) {
            this.connection.disconnect();
            Game.closeDialog();
            return;
        }
        try {
            Packet p = this.packet(20);
            p.getOutput().writeShort(itemId);
            p.getOutput().writeByte(flag);
            this.send(p);
        } catch (IOException e) {
        }
        // A cancel closes the waiting dialog even when writing the frame threw.
        if (flag == 1) {
            Game.closeDialog();
        }
    }

    public final void sendQuestRequest(int npcId, int mapId, int mode) {
        try {
            Packet p = this.packet(40);
            p.getOutput().writeByte(npcId);
            p.getOutput().writeShort(mapId);
            p.getOutput().writeByte(mode);
            this.send(p);
        } catch (IOException e) {
        }
    }

    public final void sendQuestTalk(int questId, int step, int mapId) {
        this.sendTalk(41, questId, step, mapId);
    }

    public final void sendNpcTalk(int npcKind, int step, int mapId) {
        this.sendTalk(42, npcKind, step, mapId);
    }

    private void sendTalk(int type, int id, int step, int mapId) {
        try {
            Packet p = this.packet(type);
            p.getOutput().writeShort(id);
            p.getOutput().writeByte(step);
            p.getOutput().writeShort(mapId);
            this.send(p);
        } catch (IOException e) {
        }
    }

    public final void invitePlayer(short playerId) {
        this.sendShort(50, playerId);
    }

    public final void sendSelection(int id) {
        this.sendShort(43, id);
    }

    public final void requestSell(short itemId) {
        this.sendShort(28, itemId);
    }

    /**
     * writeShort keeps only the low 16 bits, so 70000 goes out as 4464.
     */
    public final void sendShort(int type, int value) {
        try {
            Packet p = this.packet(type);
            p.getOutput().writeShort(value);
            this.send(p);
        } catch (IOException e) {
        }
    }

    // Closes the link, which ends the session on the server, and goes back to the main screen.
    public final void logout() {
        active = false;
        this.connection.disconnect();
        Game.closeDialog();
        Game.inventory.reset();
    }

    public final void handle(Packet event) {
        // Only queues the frame, so the reader thread never touches game state; Vector's methods
        // are synchronized.
        queue.addElement(event);
    }

    public final void start() {
        // Clears frames left over from an earlier link so they are not handled on the new one.
        queue.removeAllElements();
        active = false;
    }

    // The link closed; type -1 tells update on the game thread.
    public final void stop() {
        // The empty payload gives dispatch a readable stream for type -1, although it reads
        // nothing from it.
        queue.addElement(new Packet((byte) -1, new byte[0]));
    }

    public final void update() {
        // The loop drains the queue, including frames that arrive while earlier ones are being
        // handled.
        while (queue.size() > 0) {
            Packet p = (Packet) queue.elementAt(0);
            queue.removeElementAt(0);
            try {
                this.dispatch(p.type, p.getInput(), p);
            } catch (Exception e) {
                e.printStackTrace();
            }
            p.close();
        }
    }

    private void dispatch(int type, DataInputStream in, Packet p) throws IOException {
        GameScene scene = Game.player;
        switch (type) {
        case -1:
            // A lost link during play offers to reconnect or exit. A failed connect while the
            // message box is up shows an error instead.
            if (active && Game.currentScreen == scene) {
                Game.showChoice("Mất kết nối với máy chủ. Kết nối lại?", new ReconnectAction(scene), new ExitGameAction(scene));
            } else if (!active && Game.activeDialog == Game.messageBox) {
                Game.showMessage("Không thể kết nối tới máy chủ.", false);
            }
            active = false;
            break;
        case 1:
            Game.showMessage(in.readUTF(), false);
            // Type 1 reports a refused login, so the link is closed after showing the text.
            this.connection.disconnect();
            break;
        case 3:
            Game.showMessage(in.readUTF(), false);
            break;
        case 12: {
            // The count is an unsigned byte, 0 to 255. Each entry is an int id followed by a UTF
            // label.
            MenuItem[] servers = new MenuItem[in.readUnsignedByte()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = new MenuItem(in.readInt(), in.readUTF(), 0);
            }
            // Setting active here marks login as done, so a later type -1 offers a reconnect
            // instead of the connect error.
            active = true;
            Game.closeDialog();
            Game.lobby.open(servers);
            break;
        }
        default:
            // Every type not handled above goes to the game scene with the stream positioned after
            // the type.
            scene.handle(type, in);
        }
    }
}
