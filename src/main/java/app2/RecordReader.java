/*
 * Saved state a PacketHandler receives; no member is read.
 */
package app2;

public final class RecordReader {
}
