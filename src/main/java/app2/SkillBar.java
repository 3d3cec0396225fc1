/*
 * The levels of the player's skills on the bar; setLevel raises or lowers one by delta, never
 * below 0, and tells the server.
 */
package app2;

public final class SkillBar {
    public int[] levels = new int[5];

    public final void setLevel(short skillId, int delta) {
        if (this.levels[skillId] + delta < 0) {
            return;
        }
        this.levels[skillId] += delta;
        Session.getInstance().sendSkill(skillId, delta);
    }
}
