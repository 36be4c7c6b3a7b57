package unnamed;

/**
 * An entry that starts at a point on the timeline, and whether it is active. Entries order by start.
 */
public class TimedEntry implements Comparable {
  private final TimePoint start;
  private volatile boolean active;

  public TimedEntry(final TimePoint start) {
    this.start = start;
  }

  public TimePoint getStart() {
    return start;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(final boolean active) {
    this.active = active;
  }

  public int compareTo(final Object o) {
    final long a = start.value;
    final long b = ((TimedEntry) o).start.value;
    return a < b ? -1 : (a == b ? 0 : 1);
  }
}
