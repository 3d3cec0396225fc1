/*
 * A command of the game view and its dialogs, run once when chosen.
 */
package app2;

public interface Action {
    void execute();
}
