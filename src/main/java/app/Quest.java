/*
 * The quest the player is on, as the server described it; the quest panel shows it.
 */
package app;

public final class Quest {
    public String title = "";
    public String[] lines = new String[] { "Chưa nhận nhiệm vụ." };

    public Quest() {
    }
}
