/*
 * Effect data of items and hits; only its type is used.
 */
package app;

public final class EffectInfo {
}
