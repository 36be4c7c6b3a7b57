/*
 * Sorts ascending by comparing ids rather than subtracting them, so ids near the int limits cannot
 * overflow.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders OsdObjects by id.
 */
public class ChildComparator implements Comparator {
  public int compare(final Object a, final Object b) {
    final int ida = ((OsdObject) a).getId();
    final int idb = ((OsdObject) b).getId();
    return ida < idb ? -1 : (ida == idb ? 0 : 1);
  }
}
