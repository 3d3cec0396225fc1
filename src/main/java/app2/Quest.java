/*
 * A quest; Static only keeps an array of this type.
 */
package app2;

public final class Quest {
}
