/*
 * Plain data holder for a character template; rank starts at 1.
 */
package app2;

public final class CharacterTemplate {

    public short id;
    public short level;
    public byte type;
    public SkillInfo[] skills;
    public short power;
    public byte agility;
    public byte rank = 1;
}
