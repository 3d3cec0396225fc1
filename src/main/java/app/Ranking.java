/*
 * A ranking; Static only keeps a field of this type.
 */
package app;

public final class Ranking {
}
