/*
 * Texts of the status effects a hit can cause, indexed by the effect byte; 0 is no effect.
 */
package app;

public final class Status {
    public static String[] labels;
}
