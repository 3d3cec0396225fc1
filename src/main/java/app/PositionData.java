/*
 * Holds a short x, a short durability and a ten-entry array of short values.
 */
package app;

public final class PositionData {
	public short x;
	public short[] values;
	public short durability;
	public PositionData() {
		values = new short[10];
	}
}
