package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A group whose span entries are shown and hidden as the position passes
 * their start and end.
 */
public class TimedEntryGroup extends TimedGroup {

  public TimedEntryGroup(final int id, final List children) {
    super(id, children);
  }

  /**
   * Toggles the entry: an active one is hidden and an inactive one is shown.
   */
  public void advance(final UoState uoState, final TimedEntry e) {
    if (e.isActive()) {
      hide(uoState, e);
      e.setActive(false);
    } else {
      show(uoState, e);
      e.setActive(true);
    }
  }

  protected void collectEntries(final List operational, final TimedEntry oad, final long from, final long to, final float rate) {
    collectSpan(operational, (SpanEntry) oad, from, to, rate);
  }

  /**
   * An entry whose start and end both fall in the window is added twice, once per edge.
   */
  protected void collectSpan(final List operational, final SpanEntry oad, final long from, final long to, final float rate) {
    if (TimedGroup.isInWindow(oad.getStart(), from, to, rate)) {
      operational.add(oad);
    }
    if (TimedGroup.isInWindow(oad.getEnd(), from, to, rate)) {
      operational.add(oad);
    }
  }

  public boolean isAnimated() {
    return true;
  }

  /**
   * Returns the first entry starting at or before start and ending after duration, or null.
   */
  public TimedEntry findSpan(final float rate, final long start, final long duration) {
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final SpanEntry t = (SpanEntry) it.next();
      final long st = t.getStart().toTime(rate);
      final long et = t.getEnd().toTime(rate);
      if ((st > start) || (et <= duration)) {
        continue;
      }
      return t;
    }
    return null;
  }

  /**
   * Returns the first active entry, or null.
   */
  public TimedEntry findFirstFinished() {
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final TimedEntry e = (TimedEntry) it.next();
      if (e.isActive()) {
        return e;
      }
    }
    return null;
  }
}
