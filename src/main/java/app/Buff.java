/*
 * A buff entry; Static only keeps an array of this type.
 */
package app;

public final class Buff {
}
