/*
 * Keeps the shown entries in the order they were first shown, holding each entry at most once and
 * giving readers copies.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

/**
 * The entries now shown.
 */
public class UoState {
  private final Vector shown = new Vector();

  /**
   * Synchronized so the contains check and the add happen as one step and two threads cannot add
   * the same entry twice.
   */
  public synchronized void show(final TimedEntry entry) {
    if (!shown.contains(entry)) {
      shown.addElement(entry);
    }
  }

  public void hide(final TimedEntry entry) {
    shown.removeElement(entry);
  }

  public List getShown() {
    return new Vector(shown);
  }
}
