/*
 * Callback that sets the skill's level to 1 on the skill bar and clears the selected skill.
 */
package app2;

public final class EnableSkillAction implements Callback {

    private GameView view;

    private final short skillId;

    EnableSkillAction(GameView view, short id) {
        this.view = view;
        skillId = id;
    }

    public final void run() {
        view.skillBar.setLevel(skillId, 1);
        Game.selectedSkill = null;
    }
}
