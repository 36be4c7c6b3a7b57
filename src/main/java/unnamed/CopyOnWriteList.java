package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/**
 * A list whose elements sit in one array that every change replaces whole. Changes go through
 * views taken with subList, which lock on this list.
 */
public class CopyOnWriteList extends AbstractList {
  private volatile Object[] array;

  public CopyOnWriteList(Collection c) {
    array = c.toArray();
  }

  Object[] getArray() {
    return array;
  }

  void setArray(Object[] array) {
    this.array = array;
  }

  public Object get(int index) {
    return getArray()[index];
  }

  public int size() {
    return getArray().length;
  }

  public List subList(int fromIndex, int toIndex) {
    synchronized (this) {
      if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
        throw new IndexOutOfBoundsException();
      }
      return new SnapshotSubList(this, fromIndex, toIndex - fromIndex);
    }
  }

  /**
   * The absolute index of the first element in [from, to) equal to o, or -1.
   */
  static int indexOf(Object[] array, Object o, int from, int to) {
    for (int i = from; i < to; i++) {
      if (eq(o, array[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The absolute index of the last element in [from, to) equal to o, or -1.
   */
  static int lastIndexOf(Object[] array, Object o, int from, int to) {
    for (int i = to - 1; i >= from; i--) {
      if (eq(o, array[i])) {
        return i;
      }
    }
    return -1;
  }

  static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
