/*
 * Moves a graphic object from a start point to an end point. execute reads seven integer arguments
 * (object id, start x and y, end x and y, duration and ticks), places the object at the start and
 * records the absolute distances. Each later step call then advances it with the MotionFunction
 * routine chosen by the mode.
 */
package unnamed;

public class PositionAnimation extends MotionFunction {
  private static final int[] ARG_TYPES = {21, 21, 21, 21, 21, 21, 21};

  public PositionAnimation(final int movementMode) {
    super(21, ARG_TYPES, 1002, 2021);
    mode = movementMode;
  }

  public FunctionResult execute(final FunctionContext ctx, Object[] params) {
    gfxId = (Integer) params[0];
    startX = (Integer) params[1];
    super.startY = (Integer) params[2];
    endX = (Integer) params[3];
    endY = (Integer) params[4];
    duration = (Integer) params[5];
    ticks = (Integer) params[6];


    target = (Movable) ctx.getObject(gfxId);
    // -1100 signals that no object is registered under the id; fields already read from the
    // arguments stay set.
    if (target == null)
      return new IntResult(-1100);

    currentX = startX;
    currentY = super.startY;

    target.setX(startX);
    target.setY(super.startY);

    // Only magnitudes are kept: startX 10 and endX 4 give distanceX 6.
    distanceX = Math.abs((endX - startX));
    distanceY = Math.abs((endY - super.startY));

    return new IntResult(0);
  }

  // Moves the object according to the movement mode; unknown modes finish at once.
  public void step(long elapsed) {
    if (getMode() == 1) {
      MotionFunction.moveDirect(this, elapsed);
    } else if (getMode() == 0) {
      MotionFunction.moveByTicks(this, elapsed);
    } else if (getMode() == 2) {
      MotionFunction.moveRelative(this, elapsed, false);
    } else if (getMode() == 3) {
      MotionFunction.moveRelative(this, elapsed, true);
    } else {
      setFinished(true);
    }
  }

}
