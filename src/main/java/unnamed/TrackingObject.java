package unnamed;

/**
 * The object whose playback position is tracked. Updates for it are skipped while it is suspended.
 */
public class TrackingObject {
  private volatile boolean suspended;

  public boolean isSuspended() {
    return suspended;
  }

  public void setSuspended(final boolean suspended) {
    this.suspended = suspended;
  }
}
