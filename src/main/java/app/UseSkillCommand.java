/*
 * Adds 1 to the skill's entry in the owner's skillTable, then clears Game.activeDialog directly
 * rather than calling Game.closeDialog.
 */
package app;

public final class UseSkillCommand implements Exitable {
    private SkillMenu owner;
    private final short skillId;

    UseSkillCommand(SkillMenu manager, short skillId) {
        this.owner = manager;
        this.skillId = skillId;
    }

    @Override
    public final void run() {
        this.owner.skillTable.adjust(this.skillId, 1);
        Game.activeDialog = null;
    }
}
