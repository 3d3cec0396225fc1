/*
 * Mirror of UseSkillCommand: subtracts 1 from the skill's entry in the owner's skillTable, then
 * clears Game.activeDialog.
 */
package app;

public final class UnuseSkillCommand implements Exitable {
    private SkillMenu owner;
    private final short skillId;

    UnuseSkillCommand(SkillMenu manager, short skillId) {
        this.owner = manager;
        this.skillId = skillId;
    }

    @Override
    public final void run() {
        this.owner.skillTable.adjust(this.skillId, -1);
        Game.activeDialog = null;
    }
}
