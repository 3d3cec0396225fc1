/*
 * A button; Static only keeps a field of this type.
 */
package app2;

public final class Button {
}
