/*
 * An item a command uses on its target; no member is read.
 */
package app2;

public final class Item {
}
