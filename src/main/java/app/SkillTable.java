/*
 * Skill levels and the free skill points. adjust moves one skill by delta when the points allow
 * it, and no level below 0, and tells the server.
 */
package app;

public final class SkillTable {
    public int[] levels = new int[5];
    public int points;

    public final void adjust(short skillId, int delta) {
        if (delta > 0 && this.points < delta || this.levels[skillId] + delta < 0) {
            return;
        }
        this.levels[skillId] += delta;
        this.points -= delta;
        try {
            Packet p = new Packet((byte) 24);
            p.getOutput().writeByte(skillId);
            p.getOutput().writeByte(delta);
            Session.getInstance().connection.send(p);
            p.close();
        } catch (java.io.IOException e) {
        }
    }
}
