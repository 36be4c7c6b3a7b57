package unnamed;

/**
 * A point on the playback timeline.
 */
public class TimePoint {
  final long value;

  public TimePoint(final long value) {
    this.value = value;
  }

  /**
   * The value scaled by the rate.
   */
  public long toTime(final float rate) {
    return (long) (value * (double) rate);
  }
}
