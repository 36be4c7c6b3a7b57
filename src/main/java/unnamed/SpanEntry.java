package unnamed;

/**
 * An entry from its start up to its end.
 */
public class SpanEntry extends TimedEntry {
  private final TimePoint end;

  public SpanEntry(final TimePoint start, final TimePoint end) {
    super(start);
    this.end = end;
  }

  public TimePoint getEnd() {
    return end;
  }
}
