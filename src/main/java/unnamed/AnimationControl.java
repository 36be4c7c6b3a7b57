package unnamed;

/**
 * A control that moves a target over a duration, step by step through update, and the easing
 * helpers the steps use. The helpers compute in double, so a duration of 0 does not throw.
 */
public abstract class AnimationControl extends SysControl {
    protected int targetId;
    protected int delay;
    protected int duration;
    protected AnimationTarget target;
    protected int mode;
    private volatile boolean finished;

    /**
     * The last two values identify the animation to its host; nothing here reads them.
     */
    protected AnimationControl(int returnType, int[] paramTypes, int animationId, int animationType) {
        super(returnType, paramTypes);
    }

    public int getMode() {
        return mode;
    }

    public int getDuration() {
        return duration;
    }

    public AnimationTarget getTarget() {
        return target;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Moves the target to where it is at the given time since the start.
     */
    public abstract void update(long time);

    public static int interpolateLinear(int start, int end, long time, int total) {
        return (int) (start + (end - start) * ((double) time / total));
    }

    public static double easeCubicInOut(double start, double end, double time, double total) {
        double t = time / (total / 2);
        double change = end - start;
        if (t < 1) {
            return change / 2 * t * t * t + start;
        }
        t -= 2;
        return change / 2 * (t * t * t + 2) + start;
    }

    public static double easeQuarticInOut(double start, double end, double time, double total) {
        double t = time / (total / 2);
        double change = end - start;
        if (t < 1) {
            return change / 2 * t * t * t * t + start;
        }
        t -= 2;
        return -change / 2 * (t * t * t * t - 2) + start;
    }
}
