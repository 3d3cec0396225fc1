/*
 * Plain data holder; stackSize defaults to 1, while every other field starts at zero or null.
 */
package app;

public final class ActionData {
    public short itemId;
    public short price;
    public byte type;
    public EffectInfo[] requirements;
    public short level;
    public byte rarity;
    public byte stackSize = 1;
}
