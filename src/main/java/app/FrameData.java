/*
 * Holds four public int arrays for frame ids, positions and times, with no logic.
 */
package app;

public final class FrameData {
    public int[] frameIds;
    public int[] frameX;
    public int[] frameY;
    public int[] frameTimes;
}
