/*
 * The skill panel: the character's skills with their levels and the points left to spend. Fire
 * on a skill offers raising or lowering it by one.
 */
package app;

import java.util.Vector;

public final class SkillMenu {
    public static String[] names;
    public SkillTable skillTable = new SkillTable();

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        names = new String[] { "Đánh thường", "Phép lửa", "Phép băng", "Phép sét", "Hồi phục" };
    }

    public SkillMenu() {
    }

    public final Vector actions(int skillId) {
        Vector v = new Vector();
        v.addElement(new SoftKey("Tăng", new UseSkillCommand(this, (short) skillId)));
        v.addElement(new SoftKey("Giảm", new UnuseSkillCommand(this, (short) skillId)));
        return v;
    }

    public final String line(int skillId) {
        return new StringBuffer(names[skillId]).append(": ").append(this.skillTable.levels[skillId]).toString();
    }
}
