/*
 * Holds a short x, a short size and a ten-entry array of short values.
 */
package app;

public final class PositionData {
	public short x;
	public short[] values;
	public short size;
	public PositionData() {
		values = new short[10];
	}
}
