/*
 * Declares the callbacks a client implements to react to server traffic. Some take already-decoded
 * values such as shop, dialog, ranking, stat or item data. Others receive a whole Packet for one
 * category of packet and must decode it themselves. No method returns a value, so implementations
 * act only through side effects. Several parameters are raw Vectors with no element type, so
 * implementations must cast each element to whatever type the caller stored.
 */
package app;

import java.util.Vector;

public interface ServerEventHandler {
    void showShop(ShopData shopData);
    void hideShop(ShopData shopData);
    void openShop(ShopData shopData);
    void showDialog(DialogData dialog);
    void showPlayerInfo(PlayerInfo playerInfo);
    void loadMapById(short id);
    /**
     * Position and value parameters here and in moveUnit, addFloatingText and setTileAt mix byte,
     * short and int widths, so callers must narrow values to fit each signature.
     */
    void spawnEffect(byte x, byte y, short type, short layer, short duration, byte loop);
    void showRanking(RankingData ranking);
    void updatePosition(short id, short x, short y);
    void showMessage(String text);
    void closeAllMenus();
    void refreshStatus();
    void resetUi();
    void setItems(SaveRecord[] items);
    void showNpcList(short totalPages, Vector npcs);
    void updateStats(int[] stats, Vector extraStats);
    void applyAction(ActionData data);
    void showItemInfo(short requestId, ItemStats stats);
    void showSkillInfo(short requestId, SkillData skillData);
    void showTrade(PositionData tradeRequest);
    void addFloatingText(short startX, byte startY, short endX, int value);
    void applyState(byte[] state);
    void showDialogText(short npcType, String text);
    void setPartyList(Vector players);
    void setFriendList(Vector friends);
    void removeNpc(short entityId);
    void removeMonster(short entityId);
    void applyHitEffect(short effectId, short position, EffectInfo effectEvent);
    void setTileObject(short x, short y, int objectId);
    void showSkillList(short npcType, Label[] skills);
    void moveUnit(short entityId, byte direction, int x, int y);
    void setFlag(short flagId, byte state);
    void removePlayer(short playerId);
    void setHp(short entityId, int hp, int maxHp);
    void showOptionMenu(String title, String[] options, short[] optionIds);
    void setTileAt(int x, int y, short tile);
    void removeBuff(short buffId);
    void showEffectIcon(short effectId);
    void removeItem(short itemId);
    /**
     * Unlike the other handle methods, this one also receives a sequence number alongside the
     * packet.
     */
    void handleEntityPacket(short sequence, Packet packet);
    void closeAllDialogs();
    void clearScreen();
    void selectTarget(short targetId);
    void setTarget(short targetId);
    void handleSkillPacket(Packet packet);
    void handleMailPacket(Packet packet);
    void handleRankPacket(Packet packet);
    void showLoading();
    void showError(String message);
    void handleLoginPacket(Packet packet);
    void handleSocialPacket(Packet packet);
    void handleSystemPacket(Packet packet);
    void handleNpcPacket(Packet packet);
    void handleCombatPacket(Packet packet);
    void handleChatPacket(Packet packet);
    void handleItemPacket(Packet packet);
    void handleTradePacket(Packet packet);
    void handleMapPacket(Packet packet);
    void handleQuestPacket(Packet packet);
    void handleGuildPacket(Packet packet);
}
