/*
 * Stand-in for the game's server, which is not rebuilt here: a small program that answers what
 * the clients' jobs need. It listens on 127.0.0.1, port 19129 unless the first argument names
 * another, and prints every frame it receives and sends as "recv <type> <payload hex>" and
 * "send <type> <payload hex>". Each answer is computed from what it received: accounts, ids,
 * names, counts, gold and party state are kept per connection; party invitations and requests
 * are relayed between connections.
 *
 * Frame, both ways: u8 type, u16 payload length (big-endian), payload. Strings are
 * DataOutputStream UTF; numbers are big-endian.
 *
 * Client to server:
 *   1  LOGIN        UTF user, UTF password, UTF version
 *   13 ENTER        s32 id of the chosen entry
 *   20 ITEM         s16 item id, u8 flag (0 use, 1 cancel what the player waits for), then from
 *                   MIDlet B s16 id of the one it is used on (-1 none: the sender)
 *   22 WEAR         s16 item id (scarves 14-18: on or off)
 *   24 SKILL        u8 skill, s8 delta
 *   28 SELL         s16 item id
 *   30 ATTACK       s16 target id, u8 skill
 *   40 QUEST        u8 npc kind, s16 map, u8 mode (0 ask, 1 accept, 2 cancel)
 *   41 QUEST_TALK   s16 quest id, u8 step, s16 map
 *   42 NPC_TALK     s16 npc kind, u8 step, s16 map
 *   43 SELECT       s16 chosen id
 *   48 PARTY_NEW    s32 own id (the sender leads a new party)
 *   49 PARTY_ANSWER u8 1 accept or 2 decline, s16 inviter id
 *   50 PARTY_ADD    s16 player id
 *   61 BUY          s16 item id
 *   66 REQUEST      u8 0, s16 player id
 *   67 PK           u8 1 (toggle)
 *   71 TRAIN        u8 0
 *   81 LEAVE        empty
 *   82 TICKET       empty
 *   86 DROP         s16 item id
 *
 * Server to client:
 *   1  REFUSED      UTF text
 *   3  MESSAGE      UTF text
 *   12 ENTRIES      u8 n, {s32 id, UTF name}*
 *   14 WORLD        s16 map, s16 x, s16 y, s16 own id, UTF name, u8 class, s32 hp, s32 mp, s32 gold
 *   15 ACTOR        u8 kind (0 player, 1 monster), s16 id, UTF name, s16 x, s16 y, s32 hp, u8 look,
 *                   then for players: bool criminal, u8 fight time (40 ms frames left; 5 s
 *                   after an attack)
 *   16 GONE         s16 id
 *   17 MOVED        s16 id, s16 x, s16 y
 *   19 DETAIL       s16 piece id, s16 durability, 10 x s16 stats
 *   23 SKILLS       u8 free points, u8 n, u8 levels*
 *   24 OTHERS       u8 n, {s16 id, UTF name, UTF text}*
 *   25 BAG          u8 n, {s16 id, UTF name, UTF text, s32 price}*
 *   26 COUNTS       u8 n, s16 counts*, s32 gold, s8 scarf worn
 *   27 WORN         u8 n, pieces*
 *   29 SHOP         u8 n, pieces*; a piece is s16 id, UTF name, u8 class row, s32 price,
 *                   s8 gender, s8 level needed, s16 durability, s8 upgrade, s8 element, 10 x s16
 *   31 HIT          s16 attacker, s16 target, s32 damage, u8 effect, s32 hp left (to all in the world)
 *   33 STATUS       s16 target, u8 status, u8 seconds
 *   35 DROP_ON_MAP  u8 kind (3 item, 4 marker), u8 look, s16 from x, s16 from y, s16 x, s16 y
 *   45 QUEST_OFFER  u8 npc kind, u8 n, UTF lines* ('1' first: the NPC speaks)
 *   46 QUEST_STATE  bool accepted, UTF title, u8 n, UTF lines*, u8 steps,
 *                   {s16 quest id, u8 npc kind, u8 n, UTF lines*}*
 *   47 LIST         u8 n, u8 ids*
 *   48 INVITED      s16 inviter, UTF name, u8 level, s16 leader, {s16 id, UTF name, s8 level}*
 *   51 PARTY        s16 leader id
 *   90 SERVERS      u8 n, {UTF host, s16 port}*
 *   91 NOTICE       u8 kind (0 back to the server picker, 1 back to the menu, 2 exit), UTF text
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameServer {
    static final String[] CLASSES = { "Kiếm sĩ", "Pháp sư", "Đạo sĩ", "Thích khách" };
    static final String[] ITEMS = { "Bình HP nhỏ", "Bình HP vừa", "Bình HP lớn", "Bình MP nhỏ", "Bình MP vừa", "Bình MP lớn",
            "Nguyên tố Kim", "Nguyên tố Mộc", "Nguyên tố Thủy", "Nguyên tố Hỏa", "Nguyên tố Thổ", "Cuộn về làng", "Bánh chưng",
            "Bánh dày", "Khăn đỏ", "Khăn xanh", "Khăn vàng", "Khăn tím", "Khăn trắng", "Thư tín", "Vé xe" };
    static final String[] OTHERS = { "Lá thư cũ", "Đá lạ" };
    /** Pieces 100, 101 (worn at first) and 300, 301 (in the shop). */
    static final String[] PIECE_NAMES = { "Kiếm gỗ", "Áo vải", "Kiếm sắt", "Giáp da" };
    /** Class row, price, gender, level needed, durability, current durability, upgrade, first stat. */
    static final int[][] PIECES = { { 3, 50, 0, 1, 20, 18, 1, 5 }, { 8, 30, 1, -1, 15, 15, 0, 2 },
            { 3, 80, 0, 2, 30, 30, 0, 8 }, { 8, 60, 2, 2, 25, 25, 0, 4 } };
    static final int SPAWN_X = 328;
    static final int SPAWN_Y = 248;

    final int port;
    final Map<String, String> accounts = new HashMap<String, String>();
    /** Account numbers in login order; account n has the entries 10n to 10n + 3. */
    final Map<String, Integer> numbers = new HashMap<String, Integer>();
    final List<Client> clients = new ArrayList<Client>();
    final Map<Integer, Monster> monsters = new HashMap<Integer, Monster>();

    GameServer(int port) {
        this.port = port;
        monsters.put(1000, new Monster(1000, "Sói xám", SPAWN_X + 40, SPAWN_Y + 40, 0));
        monsters.put(1001, new Monster(1001, "Nhện độc", SPAWN_X - 60, SPAWN_Y + 40, 1));
    }

    public static void main(String[] args) throws IOException {
        new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 19129).serve();
    }

    void serve() throws IOException {
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("listening 127.0.0.1:" + port);
        while (true) {
            final Socket s = listener.accept();
            new Thread(new Runnable() {
                public void run() {
                    new Client(s).run();
                }
            }).start();
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 255));
        }
        return sb.toString();
    }

    /** A monster standing near the spawn point. */
    static final class Monster {
        final int id;
        final String name;
        final int x;
        final int y;
        final int look;
        int hp = 60;

        Monster(int id, String name, int x, int y, int look) {
            this.id = id;
            this.name = name;
            this.x = x;
            this.y = y;
            this.look = look;
        }
    }

    /** A payload being written. */
    static final class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(bytes);
        final int type;

        Out(int type) {
            this.type = type;
        }

        Out b(int v) throws IOException {
            data.writeByte(v);
            return this;
        }

        Out s(int v) throws IOException {
            data.writeShort(v);
            return this;
        }

        Out i(int v) throws IOException {
            data.writeInt(v);
            return this;
        }

        Out z(boolean v) throws IOException {
            data.writeBoolean(v);
            return this;
        }

        Out u(String v) throws IOException {
            data.writeUTF(v);
            return this;
        }
    }

    final class Client implements Runnable {
        final Socket socket;
        DataOutputStream out;
        String user;
        int id;
        String name;
        int cls;
        boolean inWorld;
        boolean criminal;
        int gold = 100;
        int hp = 100;
        int scarf;
        int skillPoints = 2;
        int[] skills = { 1, 0, 0, 0, 0 };
        int[] counts = new int[25];
        List<int[]> worn = new ArrayList<int[]>();
        List<int[]> others = new ArrayList<int[]>();
        int leader = -1;
        boolean questAccepted;
        int attacks;
        long fightUntil;

        Client(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int type = in.readUnsignedByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    System.out.println("recv " + type + " " + hex(payload));
                    synchronized (GameServer.this) {
                        handle(type, new DataInputStream(new java.io.ByteArrayInputStream(payload)));
                    }
                }
            } catch (IOException e) {
                synchronized (GameServer.this) {
                    clients.remove(this);
                    if (inWorld) {
                        broadcast(gone(id));
                    }
                }
            }
        }

        void send(Out o) throws IOException {
            byte[] payload = o.bytes.toByteArray();
            System.out.println("send " + o.type + " " + hex(payload));
            synchronized (this) {
                out.writeByte(o.type);
                out.writeShort(payload.length);
                out.write(payload);
                out.flush();
            }
        }

        void say(String text) throws IOException {
            send(new Out(3).u(text));
        }

        void handle(int type, DataInputStream in) throws IOException {
            switch (type) {
            case 1: {
                String u = in.readUTF();
                String p = in.readUTF();
                String known = accounts.get(u);
                if (known != null && !known.equals(p)) {
                    send(new Out(1).u("Sai mật khẩu. Xin hãy thử lại."));
                    return;
                }
                if (!"1.110".equals(in.readUTF())) {
                    send(new Out(91).b(2).u("Phiên bản cũ. Xin tải bản mới."));
                    return;
                }
                accounts.put(u, p);
                user = u;
                for (Client c : new ArrayList<Client>(clients)) {
                    if (u.equals(c.user)) {
                        try {
                            c.send(new Out(91).b(1).u("Tài khoản đã đăng nhập ở nơi khác."));
                        } catch (IOException e) {
                            // that link is already gone
                        }
                        // The kicked link leaves the list and the world; its id is this login's.
                        clients.remove(c);
                        if (c.inWorld) {
                            c.inWorld = false;
                            c.broadcast(gone(c.id));
                        }
                    }
                }
                Out o = new Out(12).b(CLASSES.length);
                if (!numbers.containsKey(u)) {
                    numbers.put(u, numbers.size() + 1);
                }
                int base = 10 * numbers.get(u);
                for (int c = 0; c < CLASSES.length; c++) {
                    o.i(base + c).u(u + " - " + CLASSES[c]);
                }
                send(o);
                break;
            }
            case 13:
                enter(in.readInt());
                break;
            case 67:
                criminal = !criminal;
                say(criminal ? "Đã bật chế độ đồ sát." : "Đã tắt chế độ đồ sát.");
                send(actor());
                broadcast(actor());
                break;
            default:
                handleMore(type, in);
            }
        }

        void enter(int entry) throws IOException {
            cls = entry % 10;
            // A character keeps its id from one login to the next.
            id = entry;
            name = user + (cls == 0 ? "" : String.valueOf(cls));
            inWorld = true;
            counts = new int[25];
            counts[0] = 5;
            counts[3] = 5;
            counts[6] = 1;
            counts[14] = 1;
            counts[20] = 1;
            worn.clear();
            worn.add(new int[] { 100, 0 });
            worn.add(new int[] { 101, 1 });
            others.clear();
            others.add(new int[] { 200, 0 });
            others.add(new int[] { 201, 1 });
            send(new Out(14).s(0).s(SPAWN_X).s(SPAWN_Y).s(id).u(name).b(cls).i(hp).i(50).i(gold));
            sendState();
            send(new Out(47).b(3).b(1).b(2).b(3));
            for (Client c : clients) {
                if (c.inWorld) {
                    send(c.actor());
                }
            }
            for (Monster m : monsters.values()) {
                send(new Out(15).b(1).s(m.id).u(m.name).s(m.x).s(m.y).i(m.hp).b(m.look));
            }
            Out servers = new Out(90).b(5);
            for (int i = 0; i < 5; i++) {
                servers.u("127.0.0.1").s(port);
            }
            send(servers);
            broadcast(actor());
            clients.add(this);
        }

        Out actor() throws IOException {
            // The fight time counts the client's 40 ms frames still left.
            long left = Math.max(0, fightUntil - System.currentTimeMillis()) / 40;
            return new Out(15).b(0).s(id).u(name).s(SPAWN_X).s(SPAWN_Y).i(hp).b(cls).z(criminal).b((int) Math.min(255, left));
        }

        void broadcast(Out o) {
            for (Client c : clients) {
                if (c != this && c.inWorld) {
                    try {
                        c.send(o);
                    } catch (IOException e) {
                        // that client's reader notices the broken link
                    }
                }
            }
        }

        Client find(int playerId) {
            for (Client c : clients) {
                if (c.id == playerId) {
                    return c;
                }
            }
            return null;
        }

        void sendState() throws IOException {
            sendSkills();
            sendItems();
            Out shop = new Out(29).b(2);
            piece(shop, 300);
            piece(shop, 301);
            send(shop);
            sendQuest();
        }

        void sendSkills() throws IOException {
            send(new Out(23).b(skillPoints).b(skills.length).b(skills[0]).b(skills[1]).b(skills[2]).b(skills[3]).b(skills[4]));
        }

        /** The bag (consumables held), the counts with gold and scarf, worn pieces and other things. */
        void sendItems() throws IOException {
            Out bag = new Out(25);
            List<Integer> held = new ArrayList<Integer>();
            for (int i = 0; i < ITEMS.length; i++) {
                if (counts[i] > 0) {
                    held.add(i);
                }
            }
            bag.b(held.size());
            for (int i : held) {
                bag.s(i).u(ITEMS[i]).u("Vật phẩm tiêu hao.").i(price(i));
            }
            send(bag);
            Out c = new Out(26).b(counts.length);
            for (int n : counts) {
                c.s(n);
            }
            send(c.i(gold).b(scarf));
            Out w = new Out(27).b(worn.size());
            for (int[] piece : worn) {
                piece(w, piece[0]);
            }
            send(w);
            for (int[] piece : worn) {
                Out d = new Out(19).s(piece[0]).s(PIECES[piece[1]][5]);
                for (int k = 0; k < 10; k++) {
                    d.s(PIECES[piece[1]][7] + k % 3);
                }
                send(d);
            }
            Out o = new Out(24).b(others.size());
            for (int[] thing : others) {
                o.s(thing[0]).u(OTHERS[thing[1]]).u("Không rõ công dụng.");
            }
            send(o);
        }

        void piece(Out o, int id) throws IOException {
            int[] p = PIECES[pieceIndex(id)];
            o.s(id).u(PIECE_NAMES[pieceIndex(id)]).b(p[0]).i(p[1]).b(p[2]).b(p[3]).s(p[4]).b(p[6]).b(-1);
            for (int k = 0; k < 10; k++) {
                o.s(p[7] + k);
            }
        }

        void sendQuest() throws IOException {
            if (!questAccepted) {
                send(new Out(46).z(false).u("").b(1).u("Chưa nhận nhiệm vụ.").b(0));
                return;
            }
            send(new Out(46).z(true).u("Giúp trưởng làng").b(1).u("Đến gặp Lính gác ở cổng làng.").b(1).s(1).b(4).b(2)
                    .u("0Trưởng làng nhờ tôi đến.").u("1Cảm ơn, hãy cẩn thận quái vật."));
        }

        void handleMore(int type, DataInputStream in) throws IOException {
            switch (type) {
            case 40: {
                int npc = in.readUnsignedByte();
                in.readShort();
                int mode = in.readUnsignedByte();
                if (mode == 0 && npc == 5) {
                    send(new Out(45).b(5).b(3).u("1Làng đang bị quái vật quấy phá.").u("0Tôi có thể giúp gì?")
                            .u("1Hãy đến gặp Lính gác ở cổng làng."));
                } else if (mode == 0) {
                    say("Ta không có việc gì cho ngươi.");
                } else {
                    questAccepted = mode == 1;
                    sendQuest();
                    say(questAccepted ? "Đã nhận nhiệm vụ." : "Đã hủy nhiệm vụ.");
                }
                break;
            }
            case 41:
                if (questAccepted && in.readShort() == 1) {
                    questAccepted = false;
                    gold += 50;
                    sendQuest();
                    say("Hoàn thành nhiệm vụ! Nhận 50 vàng.");
                }
                break;
            case 43:
                say("Đã chọn điểm đến số " + in.readShort() + ".");
                break;
            case 48:
                leader = id;
                send(new Out(51).s(id));
                break;
            case 50: {
                Client target = find(in.readShort());
                if (target == null) {
                    say("Không tìm thấy người chơi.");
                    break;
                }
                Out o = new Out(48).s(id).u(name).b(1).s(leader);
                for (Client c : clients) {
                    if (c.leader == leader && c != target) {
                        o.s(c.id).u(c.name).b(1);
                    }
                }
                target.send(o);
                say("Đã gửi lời mời tới " + target.name + ".");
                break;
            }
            case 49: {
                int answer = in.readUnsignedByte();
                Client inviter = find(in.readShort());
                if (inviter == null) {
                    break;
                }
                if (answer == 1) {
                    leader = inviter.leader;
                    inviter.say(name + " đã vào nhóm.");
                } else {
                    inviter.say(name + " từ chối vào nhóm.");
                }
                break;
            }
            case 66: {
                in.readUnsignedByte();
                Client target = find(in.readShort());
                if (target != null) {
                    target.say(name + " gửi yêu cầu giao lưu.");
                    say("Đã gửi yêu cầu tới " + target.name + ".");
                }
                break;
            }
            case 81:
                send(new Out(91).b(0).u("Rời khỏi thế giới và về chọn máy chủ?"));
                break;
            default:
                handleItems(type, in);
            }
        }

        void handleItems(int type, DataInputStream in) throws IOException {
            switch (type) {
            case 20: {
                int item = in.readShort();
                int flag = in.readUnsignedByte();
                // MIDlet B adds the id of the one the item is for; another player takes its effect.
                Client on = in.available() >= 2 ? find(in.readShort()) : null;
                on = on == null ? this : on;
                if (flag == 1) {
                    say("Đã hủy.");
                } else if (item >= 100) {
                    boolean worn = removeWorn(item);
                    sendItems();
                    say(worn ? "Đã tháo " + PIECE_NAMES[pieceIndex(item)] + "." : "Không có vật này.");
                } else if (item < counts.length && counts[item] > 0) {
                    counts[item]--;
                    on.hp = Math.min(100, on.hp + (item < 3 ? 30 : 0));
                    sendItems();
                    say("Đã dùng " + ITEMS[item] + (on == this ? "." : " cho " + on.name + "."));
                } else {
                    say("Không còn vật phẩm này.");
                }
                break;
            }
            case 22: {
                int item = in.readShort();
                String text = null;
                if (scarf == item) {
                    scarf = 0;
                    text = "Đã tháo khăn.";
                } else if (item >= 14 && item <= 18 && counts[item] > 0) {
                    scarf = item;
                    text = "Đã đeo " + ITEMS[item] + ".";
                }
                sendItems();
                if (text != null) {
                    say(text);
                }
                break;
            }
            case 24: {
                int skill = in.readUnsignedByte();
                int delta = in.readByte();
                if (skill < skills.length && skillPoints >= delta && skills[skill] + delta >= 0) {
                    skills[skill] += delta;
                    skillPoints -= delta;
                }
                sendSkills();
                break;
            }
            case 28: {
                int item = in.readShort();
                String sold = null;
                if (item < counts.length && counts[item] > 0) {
                    counts[item]--;
                    gold += price(item) / 2;
                    sold = ITEMS[item];
                } else if (item >= 100 && item < 200 && removeWorn(item)) {
                    gold += PIECES[pieceIndex(item)][1] / 5;
                    sold = PIECE_NAMES[pieceIndex(item)];
                } else if (removeOther(item) != null) {
                    gold += 5;
                    sold = "vật phẩm";
                }
                sendItems();
                say(sold == null ? "Không có vật này." : "Đã bán " + sold + ".");
                break;
            }
            case 61: {
                int item = in.readShort();
                int price = PIECES[pieceIndex(item)][1];
                if (gold < price) {
                    say("Không đủ vàng.");
                    break;
                }
                gold -= price;
                worn.add(new int[] { item, pieceIndex(item) });
                sendItems();
                say("Đã mua " + PIECE_NAMES[pieceIndex(item)] + ".");
                break;
            }
            case 86: {
                String name = removeOther(in.readShort());
                sendItems();
                say(name == null ? "Không có vật này." : "Đã vứt bỏ " + name + ".");
                break;
            }
            case 71:
                for (int e = 6; e <= 10; e++) {
                    if (counts[e] > 0) {
                        counts[e]--;
                        skillPoints++;
                        sendSkills();
                        sendItems();
                        say("Luyện thành công! Thêm 1 điểm kỹ năng.");
                        return;
                    }
                }
                say("Chưa có nguyên tố.");
                break;
            case 82:
                if (counts[20] > 0) {
                    counts[20]--;
                    sendItems();
                    say("Xa phu đưa bạn đi một vòng quanh làng.");
                }
                break;
            default:
                handleFight(type, in);
            }
        }

        /**
         * An attack on a monster: every fourth one misses; a surviving monster strikes back, the
         * spider with poison; a killed one drops a bottle and gold and stands again 3 s later.
         */
        void handleFight(int type, DataInputStream in) throws IOException {
            if (type != 30) {
                System.out.println("(no answer to " + type + ")");
                return;
            }
            final Monster m = monsters.get((int) in.readShort());
            int skill = in.readUnsignedByte();
            fightUntil = System.currentTimeMillis() + 5000;
            broadcast(actor());
            if (m == null || m.hp == 0) {
                return;
            }
            int damage = ++attacks % 4 == 0 ? 0 : 10 + 5 * skill + 2 * cls;
            m.hp = Math.max(0, m.hp - damage);
            // Every player in the world sees the hits.
            Out hit = new Out(31).s(id).s(m.id).i(damage).b(skill == 1 ? 1 : 0).i(m.hp);
            send(hit);
            broadcast(hit);
            if (m.hp == 0) {
                gold += 10;
                send(new Out(35).b(3).b(0).s(m.x).s(m.y).s(m.x + 12).s(m.y + 8));
                send(new Out(35).b(4).b(0).s(m.x).s(m.y).s(m.x - 12).s(m.y + 8));
                sendItems();
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            synchronized (GameServer.this) {
                                m.hp = 60;
                                Out again = new Out(15).b(1).s(m.id).u(m.name).s(m.x).s(m.y).i(m.hp).b(m.look);
                                for (Client c : clients) {
                                    c.send(again);
                                }
                            }
                        } catch (Exception e) {
                            // a client gone meanwhile
                        }
                    }
                }).start();
                return;
            }
            hp = Math.max(0, hp - 8);
            Out back = new Out(31).s(m.id).s(id).i(8).b(0).i(hp);
            send(back);
            broadcast(back);
            if (m.look == 1) {
                send(new Out(33).s(id).b(2).b(3));
            }
            if (hp == 0) {
                hp = 100;
            }
        }

        boolean removeWorn(int id) {
            for (int[] piece : worn) {
                if (piece[0] == id) {
                    worn.remove(piece);
                    return true;
                }
            }
            return false;
        }

        String removeOther(int id) {
            for (int[] thing : others) {
                if (thing[0] == id) {
                    others.remove(thing);
                    return OTHERS[thing[1]];
                }
            }
            return null;
        }

        int price(int item) {
            return item < 6 ? 10 + item * 10 : 50;
        }

        int pieceIndex(int id) {
            return id >= 300 ? id - 298 : id - 100;
        }

        Out gone(int actorId) {
            try {
                return new Out(16).s(actorId);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
