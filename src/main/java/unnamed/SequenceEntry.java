/*
 * A TimedEntry starting at the given point, adding nothing further.
 */
package unnamed;

public class SequenceEntry extends TimedEntry {
  public SequenceEntry(final TimePoint start) {
    super(start);
  }
}
