/*
 * A choice or outcome run once: a menu entry, a dialog key, or the result of sending an SMS.
 */
package app2;

public interface Callback {
    void run();
}
