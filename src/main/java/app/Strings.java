/*
 * Names shown in the lists the server offers, indexed by the ids it sends.
 */
package app;

public final class Strings {
    public static String[] names;
}
