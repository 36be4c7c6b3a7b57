/*
 * Walks a slice of an array in both directions without copying it, reporting positions relative to
 * the slice start and refusing every change.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over array[from..to), starting at cursor. Indices it reports are relative
 * to from.
 */
class SnapshotIterator implements ListIterator {
  private final Object[] array;
  private final int from;
  private final int to;
  private int cursor;

  /**
   * The cursor is an absolute array index; passing from starts before the slice's first element,
   * and from + 2 starts before its third.
   */
  SnapshotIterator(Object[] array, int from, int to, int cursor) {
    this.array = array;
    this.from = from;
    this.to = to;
    this.cursor = cursor;
  }

  public boolean hasNext() {
    return cursor < to;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return array[cursor++];
  }

  public boolean hasPrevious() {
    return cursor > from;
  }

  public Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return array[--cursor];
  }

  public int nextIndex() {
    // With from = 3 and cursor = 5, nextIndex gives 2 and previousIndex gives 1.
    return cursor - from;
  }

  public int previousIndex() {
    return cursor - from - 1;
  }

  /**
   * Each mutating method throws, because the iterator only reads the array.
   */
  public void remove() {
    throw new UnsupportedOperationException();
  }

  public void set(Object o) {
    throw new UnsupportedOperationException();
  }

  public void add(Object o) {
    throw new UnsupportedOperationException();
  }
}
