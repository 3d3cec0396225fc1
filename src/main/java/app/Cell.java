/*
 * A grid cell; Static only keeps an array of this type.
 */
package app;

public final class Cell {
}
