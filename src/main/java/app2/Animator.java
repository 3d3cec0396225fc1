/*
 * Playback state of a frame animation: frames, delays, the frame shown and its timer.
 */
package app2;

import java.util.Vector;

public final class Animator {
    public static int currentFrame;
    public static int frameTimer;
    public static Vector frames;
    public static Vector delays;
    public static boolean running;
    public static int loopCount;
    public static int startTime;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static void cinitclone() {
        frames = new Vector();
        delays = new Vector();
    }
}
