/*
 * Moves an AnimationTarget from a start point to an end point over a duration. execute reads nine
 * Integer arguments (target id, start x and y, end x and y, width, height, delay, duration), looks
 * up the target in the context and places it at the start; update is then called with the elapsed
 * time and moves the target according to the mode given at construction. Modes 0 to 3 choose a
 * proportional, linear, cubic-eased or quartic-eased step, and any other mode finishes at once.
 * Each step snaps to the end point and marks the effect finished once elapsed time reaches the
 * duration, keeping the target's current width and height.
 */
package unnamed;

public class MoveEffect extends AnimationControl {
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int width;
    private int height;
    /**
     * Absolute distances; stepProportional restores the direction from the sign of end minus
     * start.
     */
    private int dx;
    private int dy;
    /**
     * Set to the start in execute and, in proportional mode only, moved to each intermediate
     * position.
     */
    private int originX;
    private int originY;
    /**
     * One entry per execute argument; SysControlDispatcher requires an Integer for each entry of
     * 21.
     */
    private static final int[] PARAM_TYPES = {21, 21, 21, 21, 21, 21, 21, 21, 21};

    public int getDeltaX() {
        return dx;
    }

    public int getDeltaY() {
        return dy;
    }

    public int getOriginX() {
        return originX;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public int getOriginY() {
        return originY;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    /**
     * Create a new instance of this <code>SysControl</code>.
     *
     * @param mode
     */
    public MoveEffect(int mode) {
        super(21, PARAM_TYPES, 1004, 2026);
        this.mode = mode;
    }

    public SysControlResult execute(ExecutionContext context, Object[] args) {
        targetId = ((Integer) args[0]).intValue();
        startX = ((Integer) args[1]).intValue();
        startY = ((Integer) args[2]).intValue();
        endX = ((Integer) args[3]).intValue();
        endY = ((Integer) args[4]).intValue();
        width = ((Integer) args[5]).intValue();
        height = ((Integer) args[6]).intValue();
        delay = ((Integer) args[7]).intValue();
        duration = ((Integer) args[8]).intValue();

        // An unknown id returns -1100 after the start, end, size and timing fields are stored but
        // before origin, deltas or bounds are set.
        target = (AnimationTarget) context.getObject(targetId);

        if (target == null) return new CodeResult(-1100);

        originX = startX;
        originY = startY;
        dx = Math.abs(endX - startX);
        dy = Math.abs(endY - startY);

        // Fixes the size once; later steps reuse whatever width and height the target then
        // reports.
        target.setBounds(startX, startY, width, height);

        return new CodeResult(0);
    }

    /**
     * pTimeTotal is the elapsed time that each step compares with the duration.
     */
    public void update(long pTimeTotal) {
        if (getMode() == 1)
            MoveEffect.stepLinear(this, pTimeTotal);
        else if (getMode() == 0)
            MoveEffect.stepProportional(this, pTimeTotal);
        else if (getMode() == 2)
            stepWithEasing(this, pTimeTotal, false);
        else if (getMode() == 3)
            stepWithEasing(this, pTimeTotal, true);
        else
            setFinished(true);
    }

    /**
     * Position comes from AnimationControl's cubic or quartic in-out function of start, end,
     * elapsed time and duration, truncated to int. Returns 1 when finished and 0 otherwise; update
     * ignores the value.
     */
    private static int stepWithEasing(MoveEffect effect, long pTimeTotal, final boolean isQuartic) {
        int time_total = effect.getDuration();
        AnimationTarget rect = effect.getTarget();

        int endX = effect.getEndX();
        int endY = effect.getEndY();

        int startX = effect.getStartX();
        int startY = effect.getStartY();

        int outX = 0;
        int outY = 0;

        if (isQuartic) {
            outX = (int) AnimationControl.easeQuarticInOut(startX, endX, pTimeTotal, time_total);
            outY = (int) AnimationControl.easeQuarticInOut(startY, endY, pTimeTotal, time_total);
        } else {
            outX = (int) AnimationControl.easeCubicInOut(startX, endX, pTimeTotal, time_total);
            outY = (int) AnimationControl.easeCubicInOut(startY, endY, pTimeTotal, time_total);
        }

        // At or past the duration the target snaps to the exact end point, so truncation in the
        // easing never leaves it short.
        if ((int) pTimeTotal >= time_total) {
            // reached destination
            rect.setBounds(endX, endY, rect.getBounds().width, rect.getBounds().height);

            effect.setFinished(true);

            return 1;
        } else {
            if (rect != null) {
                rect.setBounds(outX, outY, rect.getBounds().width, rect.getBounds().height);

                effect.setFinished(false);
            }

            return 0;
        }
    }

    /**
     * Same flow as the eased step, but the intermediate position comes from
     * AnimationControl.interpolateLinear.
     */
    private static int stepLinear(MoveEffect effect, long pTimeTotal) {
        int time_total = effect.getDuration();
        AnimationTarget rect = effect.getTarget();

        int endX = effect.getEndX();
        int endY = effect.getEndY();

        int startX = effect.getStartX();
        int startY = effect.getStartY();

        int outX = 0;
        int outY = 0;

        outX = AnimationControl.interpolateLinear(startX, endX, pTimeTotal, time_total);
        outY = AnimationControl.interpolateLinear(startY, endY, pTimeTotal, time_total);

        if ((int) pTimeTotal >= time_total) {
            // reached destination
            rect.setBounds(endX, endY, rect.getBounds().width, rect.getBounds().height);

            effect.setFinished(true);

            return 1;
        } else {
            if (rect != null) {
                rect.setBounds(outX, outY, rect.getBounds().width, rect.getBounds().height);

                effect.setFinished(false);
            }

            return 0;
        }
    }

    /**
     * Moves by the fraction time/duration of the stored distances: start 10, end 110 and duration
     * 1000 at time 250 give 0.25 × 100 = 25, so x = 35; when end is below start the offset is
     * subtracted.
     */
    private static int stepProportional(MoveEffect effect, long time) {
        int time_total = effect.getDuration();
        int startX = effect.getStartX();
        int startY = effect.getStartY();
        int endX = effect.getEndX();
        int endY = effect.getEndY();
        int dx = effect.getDeltaX();
        int dy = effect.getDeltaY();
        AnimationTarget rect = effect.getTarget();
        double xProportion;

        if ((int) time >= time_total) {
            // reached destination
            rect.setBounds(endX, endY, rect.getBounds().width, rect.getBounds().height);

            effect.setFinished(true);

            return 1;
        } else {

            xProportion = (double) time / (double) time_total;

            if (xProportion > 1) xProportion = 1;

            int newX, newY;

            double xd = xProportion * dx * (endX >= startX ? 1d : -1d);
            double yd = xProportion * dy * (endY >= startY ? 1d : -1d);

            // The int cast truncates toward zero, so an offset of -24.9 moves 24 pixels back.
            newX = startX + (int) xd;
            newY = startY + (int) yd;
            rect.setBounds(newX, newY, rect.getBounds().width, rect.getBounds().height);

            // Only this mode keeps the origin in step with the current position.
            effect.setOriginX(newX);
            effect.setOriginY(newY);

            effect.setFinished(false);

            return 0;
        }
    }

}
