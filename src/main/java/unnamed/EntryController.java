package unnamed;

import java.util.Collection;
import java.util.Vector;

/**
 * The timed groups, which of them are turned on, and the state they show their entries in.
 */
public class EntryController {
  private final Vector entries = new Vector();
  private final Vector disabled = new Vector();
  private final UoState uoState = new UoState();

  public void addGroup(final TimedGroup group) {
    entries.addElement(group);
  }

  public void setEnabled(final TimedGroup group, final boolean enabled) {
    if (enabled) {
      disabled.removeElement(group);
    } else if (!disabled.contains(group)) {
      disabled.addElement(group);
    }
  }

  public boolean isEnabled(final TimedGroup group) {
    return !disabled.contains(group);
  }

  /**
   * The groups. Callers walking them hold the collection's lock.
   */
  public Collection getEntries() {
    return entries;
  }

  public UoState getUoState() {
    return uoState;
  }
}
