/*
 * Effect that expires at a wall-clock time. Until setDuration runs, endTime is 0, so the first
 * update marks it done; setDuration must therefore come before the first update.
 */
package app2;

public final class TimedEffect extends Effect {

    private int duration = -1;
    private long endTime = 0;


    public TimedEffect(int type, int x, int y) {
        super(type, x, y);
        endTime = 0;

    }

    public final void setDuration(int seconds) {
        duration = seconds;
        // For example, 5 seconds sets endTime to now plus 5000 ms; a duration of 0 or less
        // finishes the effect at once.
        endTime = System.currentTimeMillis() + (duration * 1000);
        if (duration <= 0) {
            done = true;
        }
    }

    public final boolean isLooping() {
        // Types 20, 22, 23, 24, 25 and 27 count as looping.
        if (type == 20 || type == 22 || type == 23
                || type == 24 || type == 25 || type == 27) {
            return true;
        }
        return false;
    }

    public final void update() {
        // The frame advances on every second game frame and wraps at the animation length.
        if (Game.frame % 2 == 0) {
            frame = (frame + 1) % animations[type].length;
        }
        // Check if the effect should expire
        if (System.currentTimeMillis() > endTime) {
            done = true;
        }

    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
