package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A group that shows one entry at a time.
 */
public class FrameGroup extends TimedGroup {

  public FrameGroup(final int id, final List children) {
    super(id, children);
  }

  public boolean isFrame() {
    return true;
  }

  /**
   * Shows the entry and hides the others.
   */
  public void advance(final UoState uoState, final TimedEntry entry) {
    for (final Iterator it = entries.iterator(); it.hasNext(); ) {
      final TimedEntry e = (TimedEntry) it.next();
      if (e == entry) {
        show(uoState, e);
      } else {
        hide(uoState, e);
      }
    }
  }
}
