/*
 * A portal; Static only keeps fields of this type.
 */
package app2;

public final class Portal {
}
