/*
 * Integer trigonometry in whole degrees, with results scaled by 1024. angle measures from the
 * positive x axis toward positive y, so on screen 90 points down.
 */
package app.game;

import app.Static;

public final class Trig {
    private static int[] sines;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        sines = new int[91];
        for (int i = 0; i <= 90; i++) {
            sines[i] = (int) (Math.sin(Math.toRadians(i)) * 1024.0 + 0.5);
        }
    }

    public static int normalize(int degrees) {
        degrees %= 360;
        return degrees < 0 ? degrees + 360 : degrees;
    }

    public static int sin(int degrees) {
        degrees = normalize(degrees);
        if (degrees <= 90) {
            return sines[degrees];
        }
        if (degrees <= 180) {
            return sines[180 - degrees];
        }
        if (degrees <= 270) {
            return -sines[degrees - 180];
        }
        return -sines[360 - degrees];
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }

    /**
     * Direction of the vector (dx, dy) in 0..359; (0, 0) gives 0.
     */
    public static int angle(int dx, int dy) {
        int ax = dx < 0 ? -dx : dx;
        int ay = dy < 0 ? -dy : dy;
        // The first degree whose tangent reaches ay / ax, found without division.
        int a = 0;
        while (a < 90 && sines[a] * ax < sines[90 - a] * ay) {
            a++;
        }
        if (dx >= 0) {
            return dy >= 0 ? a : normalize(360 - a);
        }
        return dy >= 0 ? 180 - a : 180 + a;
    }
}
