/*
 * Makes the attack skill of a type: 0 the wand, 1 the long wand, 2 the wand volley (variant is
 * its stage), 3 the thrown blades. Any other type has no skill.
 */
package app;

public final class SkillEffectFactory {
    public static Skill create(byte type, byte variant) {
        switch (type) {
        case 0:
            return new DuaPhepSkill();
        case 1:
            return new DuaPhepLongSkill();
        case 2:
            DuaPhep3Skill volley = new DuaPhep3Skill();
            volley.setStage(variant);
            volley.computeShotCount();
            return volley;
        case 3:
            return new SkillSpawner();
        default:
            return null;
        }
    }
}
