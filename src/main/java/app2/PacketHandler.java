/*
 * Callback surface through which received server data reaches the game. Most methods take values
 * already decoded into typed objects, such as quests, NPCs, items, stats, skills, positions, gold,
 * HP and MP, or a map change. The on-prefixed methods and handleOp instead take the whole Packet.
 * An implementation has to cover every method, even ones it ignores.
 */
package app2;

import java.util.Vector;

public interface PacketHandler {
    void showQuest(QuestInfo quests);

    void updateQuest(QuestInfo get);

    void addQuest(QuestInfo questInfo);

    void setNpc(NpcData npcData);

    void setMonster(Monster monster);

    void changeMap(short num);

    void spawnPlayer(byte b, byte b2, short sh, short sh2, short sh3, byte b3);

    void setTrade(TradeOffer tradeOffer);

    void setCoords(short sh, short sh2, short sh3);

    void showText(String string);

    void clearAll();

    void refreshInventory();

    void refreshSkills();

    void setNpcs(Npc[] npcs);

    void setListItems(short listId, Vector items);

    void setIndexedList(int[] intList, Vector items);

    void setTemplate(CharacterTemplate template);

    void setItem(short charId, ItemInfo item);

    void setStat(short statId, StatInfo stat);

    void loadState(RecordReader state);

    void setEffect(short targetId, byte effectId, short x, int y);

    void setBytes(byte[] data);

    void setNamed(short id, String name);

    void setVector(Vector items2);

    void setEntries(Vector entries);

    void removeId(short id);

    void setFlag(short entityId);

    void setSkill(short priceKey, short price, SkillInfo skill);

    void setValue(short entityId, short mapId, int spawnPoint);

    void setTexts(short shopId, TextEntry[] texts);

    void setSlot(short size, byte b, int duration, int startTime);

    void setByteValue(short targetId, byte value);

    void hideId(short entityId);

    /**
     * These receive the raw Packet rather than decoded fields, so each implementation reads the
     * payload itself, in the order the fields were written.
     */
    void onLogin(Packet packet);

    void onChat(Packet packet);

    void onSell(Packet packet);

    void onSpawn(Packet packet);

    void onTrade(Packet packet);

    void onRewards(Packet packet);

    void onStats(Packet packet);

    void onItems(Packet packet);

    void setPosition(short spawnId, int posX, int posY);

    void showMenu(String menu, String[] sort, short[] setCount);

    void setRange(int min, int mPayment, short minLenght);

    void removeItem(short currIndex);

    void setGold(short newGold);

    void setExp(short num);

    void handleOp(short mapId, Packet packet);

    void clearScreen();

    void closeScreen();

    void setHp(short m);

    void setMp(short list);

    void onAlert(Packet packet);

    void reset();

    void setTitle(String title);

    void onMessage(Packet packet);

    void onMapData(Packet packet);

    void onDamage(Packet packet);

    void onEffect(Packet packet);

    void onUnlock(Packet packet);
}
