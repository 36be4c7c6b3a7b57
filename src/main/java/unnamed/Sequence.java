package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A group whose entries are shown in turn as the position reaches them, each marked played.
 */
public class Sequence extends TimedGroup {
  private final Vector played = new Vector();

  public Sequence(final int id, final List children) {
    super(id, children);
  }

  public boolean isSequence() {
    return true;
  }

  public void advance(final UoState uoState, final TimedEntry entry) {
    show(uoState, entry);
  }

  /**
   * The entry that starts last at or before the position, or null.
   */
  public TimedEntry findAt(final float rate, final long position) {
    TimedEntry found = null;
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final TimedEntry e = (TimedEntry) it.next();
      final long start = e.getStart().toTime(rate);
      if (start <= position && (found == null || start >= found.getStart().toTime(rate))) {
        found = e;
      }
    }
    return found;
  }

  public void markPlayed(final TimedEntry entry) {
    played.addElement(entry);
  }

  /**
   * The entries played so far, in the order they were played.
   */
  public List getPlayed() {
    return new Vector(played);
  }
}
