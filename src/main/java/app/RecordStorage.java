/*
 * Stores small values in the MIDP record store and, when run as an Action, ends the MIDlet.
 * saveByte and saveString encode a value and pass it to saveRecord. loadByte and loadString decode
 * what loadRecord returns. saveQuickSlots writes two bytes for each of the player's quick slots,
 * under keys built from the character id.
 */
package app;

import app.game.GameMidlet;

import javax.microedition.rms.RecordStore;

/**
 * Action whose run ends the MIDlet; the static helpers below need no instance.
 */
public class RecordStorage implements Action {

    RecordStorage(Screen screen) {}

    public RecordStorage() {}

    public final void run() {
        GameMidlet.instance.notifyDestroyed();
    }

    // --- Static save/load utilities ---
    // Each key is kept in its own record store as record 1.

    public static void saveByte(String key, int value) {
        try {
            // Only the low 8 bits are kept, so 300 is stored as 44; any failure is silently
            // dropped.
            saveRecord(key, new byte[]{(byte) value});
        } catch (Exception e) {}
    }

    public static void saveString(String key, String value) {
        try {
            saveRecord(key, value.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveRecord(String key, byte[] data) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(key, true);
        try {
            if (rs.getNumRecords() > 0) {
                // A store that already holds a record is overwritten at id 1, so repeated saves
                // leave a single record.
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } finally {
            // The store is closed even if the write throws, and that exception still reaches the
            // caller.
            rs.closeRecordStore();
        }
    }

    public static int loadByte(String key) {
        byte[] data = loadRecord(key);
        // A missing key gives -1. Stored bytes are sign-extended, so a saved 200 reads back as
        // -56.
        if (data == null) return -1;
        return data[0];
    }

    public static String loadString(String key) {
        byte[] data = loadRecord(key);
        if (data == null) return null;
        try {
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return new String(data);
        }
    }

    public static byte[] loadRecord(String key) {
        try {
            // With create set to false, opening fails for an unknown key; the catch below turns
            // that into null.
            RecordStore rs = RecordStore.openRecordStore(key, false);
            try {
                return rs.getRecord(1);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveQuickSlots() {
        for (int i = 0; i < Game.instance.player.quickSlots.length; i++) {
            byte type = Game.instance.player.quickSlots[i].state;
            // For character 12, slot 0, the keys are 12_qstype0 and 12_qsmapto0. A slot of type 2
            // saves its icon index, and any other slot saves its skill index.
            saveByte(new StringBuffer(String.valueOf(Game.instance.player.character.id)).append("_qstype").append(i).toString(), type);
            byte mapTo = (type == 2) ? Game.instance.player.quickSlots[i].getIconIndex() : Game.instance.player.quickSlots[i].getSkillIndex();
            saveByte(new StringBuffer(String.valueOf(Game.instance.player.character.id)).append("_qsmapto").append(i).toString(), mapTo);
        }
    }
}
