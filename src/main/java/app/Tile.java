/*
 * A tile; Static only keeps an array of this type.
 */
package app;

public final class Tile {
}
