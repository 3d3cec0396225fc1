/*
 * An Effect that animates and finishes at a wall-clock deadline set by setSeconds.
 */
package app;

public final class TimedEffect extends Effect {
    private int seconds = -1;
    /**
     * Until setSeconds runs, endTime stays 0, so the first update marks the effect finished.
     */
    private long endTime = 0L;

    public TimedEffect(int x, int y, int type) {
        super(x, y, type);
        this.endTime = 0L;
    }

    public final void setSeconds(int seconds) {
        this.seconds = seconds;
        // A value of 0 or less finishes the effect at once; 5 puts the deadline five seconds from
        // now.
        this.endTime = System.currentTimeMillis() + this.seconds * 1000;
        if (this.seconds <= 0) {
            this.finished = true;
        }
    }

    public final boolean isDebuff() {
        if (type == 20 || type == 22 || type == 23 || type == 24 || type == 25 || type == 27) {
            return true;
        }
        return false;
    }

    @Override
    public final void update() {
        // The frame advances on even ticks only, cycling through this type's frame set.
        if (Game.tick % 2 == 0) {
            frame = (frame + 1) % Effect.frameSets[type].length;
        }
        if (System.currentTimeMillis() > this.endTime) {
            this.finished = true;
        }
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
