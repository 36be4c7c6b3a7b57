/*
 * Timed group of span entries, each with a start and end converted to time by a rate. advance
 * toggles an entry between shown and hidden and keeps its active flag in step. collectSpan adds an
 * entry once for each of its start and end that falls in the window, so an entry with both inside
 * is collected twice.
 */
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

  public void advance(final UoState uoState, final TimedEntry e) {
    if (e.isActive()) {
      hide(uoState, e);
      e.setActive(false);
    } else {
      show(uoState, e);
      e.setActive(true);
    }
  }

  protected void collectEntries(final List collected, final TimedEntry entry, final long from, final long to, final float rate) {
    collectSpan(collected, (SpanEntry) entry, from, to, rate);
  }

  protected void collectSpan(final List collected, final SpanEntry entry, final long from, final long to, final float rate) {
    if (TimedGroup.isInWindow(entry.getStart(), from, to, rate)) {
      collected.add(entry);
    }
    if (TimedGroup.isInWindow(entry.getEnd(), from, to, rate)) {
      collected.add(entry);
    }
  }

  public boolean isAnimated() {
    return true;
  }

  /**
   * Returns the first entry starting at or before start and ending after end, or null.
   */
  public TimedEntry findSpan(final float rate, final long start, final long end) {
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final SpanEntry t = (SpanEntry) it.next();
      final long st = t.getStart().toTime(rate);
      final long et = t.getEnd().toTime(rate);
      // Skips entries starting after start or ending at or before end. For a window from 100 to
      // 200, a span from 50 to 300 is returned, while spans from 50 to 200 and from 150 to 300 are
      // not.
      if ((st > start) || (et <= end)) {
        continue;
      }
      return t;
    }
    return null;
  }

  /**
   * Returns the first entry in list order whose active flag is set, or null.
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
