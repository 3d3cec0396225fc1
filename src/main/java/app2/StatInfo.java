/*
 * Stat data a PacketHandler receives; no member is read.
 */
package app2;

public final class StatInfo {
}
