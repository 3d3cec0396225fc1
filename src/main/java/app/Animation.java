/*
 * An animation of the old interface; Static only keeps a field of this type.
 */
package app;

public final class Animation {
}
