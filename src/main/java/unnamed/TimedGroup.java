package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group of timed entries, shown and hidden as the playback position moves.
 */
public abstract class TimedGroup {
  protected final List entries;
  private volatile TimedEntry current;

  /**
   * The id names the group to its host; nothing here reads it.
   */
  protected TimedGroup(final int id, final List children) {
    this.entries = children;
  }

  public boolean isFrame() {
    return false;
  }

  public boolean isAnimated() {
    return false;
  }

  public boolean isSequence() {
    return false;
  }

  public TimedEntry getCurrent() {
    return current;
  }

  public void setCurrent(final TimedEntry entry) {
    this.current = entry;
  }

  /**
   * Advances the entry in the state the controller's groups show their entries in.
   */
  public void apply(final EntryController controller, final TimedEntry entry) {
    advance(controller.getUoState(), entry);
  }

  public abstract void advance(UoState uoState, TimedEntry entry);

  public void show(final UoState uoState, final TimedEntry entry) {
    uoState.show(entry);
  }

  public void hide(final UoState uoState, final TimedEntry entry) {
    uoState.hide(entry);
  }

  /**
   * The entries that collectEntries finds in the window, entry by entry.
   */
  public List collectInRange(final float rate, final long from, final long to) {
    final List collected = new ArrayList();
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      collectEntries(collected, (TimedEntry) it.next(), from, to, rate);
    }
    return collected;
  }

  /**
   * Adds the entry when its start lies in the window.
   */
  protected void collectEntries(final List collected, final TimedEntry entry, final long from, final long to, final float rate) {
    if (isInWindow(entry.getStart(), from, to, rate)) {
      collected.add(entry);
    }
  }

  /**
   * The first span whose end lies in the window, or null.
   */
  public TimedEntry findExpiring(final float rate, final long from, final long to) {
    return findEdge(rate, from, to, true);
  }

  /**
   * The first span whose start lies in the window, or null.
   */
  public TimedEntry findEntering(final float rate, final long from, final long to) {
    return findEdge(rate, from, to, false);
  }

  private TimedEntry findEdge(final float rate, final long from, final long to, final boolean end) {
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final SpanEntry e = (SpanEntry) it.next();
      if (isInWindow(end ? e.getEnd() : e.getStart(), from, to, rate)) {
        return e;
      }
    }
    return null;
  }

  /**
   * True when the point's time at the rate lies after from and at or before to.
   */
  public static boolean isInWindow(final TimePoint point, final long from, final long to, final float rate) {
    final long time = point.toTime(rate);
    return from < time && time <= to;
  }
}
