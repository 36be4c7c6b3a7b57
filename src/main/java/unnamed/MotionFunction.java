package unnamed;

/**
 * A function that moves a target from a start point to an end point over a duration, step by step
 * through step. The movements reuse AnimationControl's helpers, and each snaps to the end and
 * finishes at or past the duration.
 */
public abstract class MotionFunction extends NativeFunction {
  protected int gfxId;
  protected int startX;
  protected int startY;
  protected int endX;
  protected int endY;
  protected int duration;
  protected int ticks;
  protected Movable target;
  protected int currentX;
  protected int currentY;
  protected int distanceX;
  protected int distanceY;
  protected int mode;
  private volatile boolean finished;

  /**
   * The last two values identify the motion to its host; nothing here reads them.
   */
  protected MotionFunction(final int returnType, final int[] paramTypes, final int motionId, final int motionType) {
    super(returnType, paramTypes);
  }

  public int getMode() {
    return mode;
  }

  public boolean isFinished() {
    return finished;
  }

  public void setFinished(final boolean finished) {
    this.finished = finished;
  }

  /**
   * Moves the target to where it is at the given time since the start.
   */
  public abstract void step(long elapsed);

  /**
   * Straight from start to end over the duration.
   */
  public static void moveDirect(final MotionFunction f, final long elapsed) {
    if (!snapToEnd(f, elapsed)) {
      moveTo(f, AnimationControl.interpolateLinear(f.startX, f.endX, elapsed, f.duration),
              AnimationControl.interpolateLinear(f.startY, f.endY, elapsed, f.duration));
    }
  }

  /**
   * In ticks equal steps, from the unsigned distances and the direction from start to end.
   */
  public static void moveByTicks(final MotionFunction f, final long elapsed) {
    if (!snapToEnd(f, elapsed)) {
      final long done = elapsed * f.ticks / f.duration;
      f.currentX = f.startX + (f.endX >= f.startX ? 1 : -1) * AnimationControl.interpolateLinear(0, f.distanceX, done, f.ticks);
      f.currentY = f.startY + (f.endY >= f.startY ? 1 : -1) * AnimationControl.interpolateLinear(0, f.distanceY, done, f.ticks);
      moveTo(f, f.currentX, f.currentY);
    }
  }

  /**
   * Eased in and out, quartic or cubic.
   */
  public static void moveRelative(final MotionFunction f, final long elapsed, final boolean quartic) {
    if (!snapToEnd(f, elapsed)) {
      if (quartic) {
        moveTo(f, (int) AnimationControl.easeQuarticInOut(f.startX, f.endX, elapsed, f.duration),
                (int) AnimationControl.easeQuarticInOut(f.startY, f.endY, elapsed, f.duration));
      } else {
        moveTo(f, (int) AnimationControl.easeCubicInOut(f.startX, f.endX, elapsed, f.duration),
                (int) AnimationControl.easeCubicInOut(f.startY, f.endY, elapsed, f.duration));
      }
    }
  }

  private static boolean snapToEnd(final MotionFunction f, final long elapsed) {
    final boolean done = elapsed >= f.duration;
    if (done) {
      moveTo(f, f.endX, f.endY);
    }
    f.setFinished(done);
    return done;
  }

  private static void moveTo(final MotionFunction f, final int x, final int y) {
    f.target.setX(x);
    f.target.setY(y);
  }
}
