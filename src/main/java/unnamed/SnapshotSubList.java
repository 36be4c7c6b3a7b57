package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of a range of a copy-on-write list. Every modification replaces the
 * backing array and fails if the backing array changed behind this view.
 */
class SnapshotSubList implements Serializable, List {
  final int offset;
  int size;
  /**
   * The backing array this view last saw. Every mutator compares it by identity with
   * backing.getArray() and throws ConcurrentModificationException when they differ.
   */
  transient Object[] snapshot;

  private final CopyOnWriteList backing;

  SnapshotSubList(CopyOnWriteList backing, int offset, int size) {
    this.backing = backing;
    this.offset = offset;
    this.size = size;
    // Taken at creation, so a change made through the list or another view after this point makes
    // this view's later mutations fail.
    snapshot = backing.getArray();
  }

  public int size() {
    return size;
  }

  public boolean isEmpty() {
    return size == 0;
  }

  public boolean contains(Object o) {
    // Searches the half-open range offset to offset + size of the current array, without the lock
    // and without the snapshot check.
    return CopyOnWriteList.indexOf(backing.getArray(), o, offset, offset + size) >= 0;
  }

  public Iterator iterator() {
    return listIterator();
  }

  public Object[] toArray() {
    Object[] snapshot = backing.getArray();
    Object[] myCopy = new Object[size];

    System.arraycopy(snapshot, offset, myCopy, 0, size);
    return myCopy;
  }

  /**
   * A larger array gets null just after the last element, as List requires. Example: size 3 into
   * length 5 sets array[3] to null and leaves array[4] alone.
   */
  public Object[] toArray(Object[] array) {
    Object[] snapshot = backing.getArray();

    if (array.length < size) {
      // Not big enough, create a new, larger array.
      Class ct = array.getClass().getComponentType();

      // The new array keeps the argument's runtime component type, so a String[] argument yields a
      // String[].
      array = (Object[]) Array.newInstance(ct, size);
      System.arraycopy(snapshot, offset, array, 0, size);
    } else {
      System.arraycopy(snapshot, offset, array, 0, size);
      if (array.length > size) {
        array[size] = null;
      }
    }
    return array;
  }

  // Modification Operations

  /**
   * This method acts the same as {@link List#add(Object)}, but acquires the
   * lock on the underlying list first
   */
  public boolean add(Object o) {
    // Appends at the end of this view, which is backing index offset + size, not the end of the
    // list.
    add(size, o);
    return true; // Always succeeds.
  }

  /**
   * This method acts the same as {@link List#remove(Object)}, but acquires the
   * lock on the underlying list first
   */
  public boolean remove(Object o) {
    synchronized (backing) {
      Object[] snapshot = backing.getArray();

      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      int len = snapshot.length;
      // pos is an absolute index into the backing array, and only the first match inside the view
      // is removed.
      int pos = CopyOnWriteList.indexOf(snapshot, o, this.offset, offset + size);

      if (pos < 0) {
        return false;
      }

      Object[] newArray = new Object[len - 1];
      int numMoved = len - pos - 1;
      if (pos > 0) {
        System.arraycopy(snapshot, 0, newArray, 0, pos);
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, pos + 1, newArray, pos, numMoved);
      }
      backing.setArray(newArray);
      // Adopting the new array keeps this view usable after its own change, while other views of
      // the same list now fail.
      this.snapshot = newArray;
      size--;
      return true;
    }
  }

  public boolean containsAll(Collection c) {
    Object[] snapshot = backing.getArray();
    Iterator itr = c.iterator();
    while (itr.hasNext()) {
      if (CopyOnWriteList.indexOf(snapshot, itr.next(), offset, offset + size) < 0) {
        return false;
      }
    }
    return true;
  }

  public boolean addAll(Collection toAdd) {
    return addAll(size, toAdd);
  }

  public boolean addAll(int index, Collection c) {
    // The size is read before the lock, and the new array is sized from it.
    int clen = c.size();

    synchronized (backing) {
      if (index < 0 || index > size) {
        throw new IndexOutOfBoundsException("Index: " + index +
                ", Size: " + this.size);
      }
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }

      // The index and snapshot checks still throw for an empty collection before false is
      // returned.
      if (clen == 0) {
        return false;
      }

      int len = snapshot.length;
      Object[] newArray = new Object[len + clen];

      // Example: offset 2, index 1, len 5, clen 2 gives length 7. Indices 0 to 2 are copied, the
      // new elements go at 3 and 4, and the old 3 and 4 move to 5 and 6.
      index += offset;
      int cursor = index;
      System.arraycopy(snapshot, 0, newArray, 0, index);
      int numMoved = len - cursor;
      Iterator itr = c.iterator();
      while (itr.hasNext()) {
        newArray[cursor++] = itr.next();
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, index, newArray, cursor, numMoved);
      }
      backing.setArray(newArray);
      this.snapshot = newArray;
      size += clen;
      return true;
    }
  }

  public boolean removeAll(Collection c) {
    // Returns before the lock and the snapshot check, so a stale view does not throw here.
    if (c.isEmpty()) {
      return false;
    }

    synchronized (backing) {
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }

      // Collect the elements to keep.
      int len = snapshot.length;
      int hit = 0;
      // Holds the kept elements in order, and hit counts them.
      Object[] temp = new Object[size];
      for (int i = offset; i < offset + size; i++) {
        Object o = snapshot[i];
        if (!c.contains(o)) {
          temp[hit++] = o;
        }
      }

      // Are we identical?
      if (hit == size) {
        return false;
      }

      // Copy the array.
      Object[] newArray = new Object[len + hit - size];
      int numMoved = len - offset - size;
      if (offset > 0) {
        System.arraycopy(snapshot, 0, newArray, 0, offset);
      }
      if (hit > 0) {
        System.arraycopy(temp, 0, newArray, offset, hit);
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, offset + size, newArray, offset + hit, numMoved);
      }
      // One shot copy at the end.
      backing.setArray(newArray);
      this.snapshot = newArray;
      size = hit;
      return true;
    }
  }

  public boolean retainAll(Collection c) {
    synchronized (backing) {
      // An empty collection removes every element of the view.
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }

      // Same as removeAll, but keeps the elements that c contains.
      //
      int len = snapshot.length;
      int hit = 0;
      Object[] temp = new Object[size];
      for (int i = offset; i < offset + size; i++) {
        Object o = snapshot[i];
        if (c.contains(o)) {
          temp[hit++] = o;
        }
      }

      // Are we identical?
      if (hit == size) {
        return false;
      }

      Object[] newArray = new Object[len + hit - size];
      int numMoved = len - offset - size;
      if (offset > 0) {
        System.arraycopy(snapshot, 0, newArray, 0, offset);
      }
      if (hit > 0) {
        System.arraycopy(temp, 0, newArray, offset, hit);
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, offset + size, newArray, offset + hit, numMoved);
      }

      backing.setArray(newArray);
      this.snapshot = newArray;
      size = hit;
      return true;
    }
  }

  public void clear() {
    synchronized (backing) {
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }

      // Even with size 0 a new array is installed, so other views see a changed array.
      int numMoved = snapshot.length - offset - size;
      Object[] newArray = new Object[snapshot.length - size];
      if (offset > 0) {
        System.arraycopy(snapshot, 0, newArray, 0, offset);
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, offset + size, newArray, offset, numMoved);
      }
      this.backing.setArray(newArray);
      this.snapshot = newArray;
      size = 0;
    }
  }

  // Comparison and hashing

  /**
   * Compares the specified object with this list for equality. Returns
   * {@code true} if and only if the specified object is also a list, both
   * lists have the same size, and all corresponding pairs of elements in the
   * two lists are <em>equal</em>. In other words, two lists are defined to
   * be equal if they contain the same elements in the same order. This
   * implementation first checks if the specified object is this list. If so,
   * it returns {@code true}; if not, it checks if the specified object is a
   * list. If not, it returns {@code false}; if so, it iterates over both
   * lists, comparing corresponding pairs of elements. If any comparison
   * returns {@code false}, this method returns {@code false}.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof List)) {
      return false;
    }

    Object[] trail;
    int idx, end;
    // The array and range are captured under the lock, and elements are compared after it is
    // released.
    synchronized (backing) {
      trail = backing.getArray();
      if (trail != snapshot) {
        throw new ConcurrentModificationException();
      }
      idx = offset;
      end = idx + size;
    }
    ListIterator i = ((List) o).listIterator();
    while (idx < end && i.hasNext()) {
      if (!CopyOnWriteList.eq(trail[idx++], i.next())) {
        return false;
      }
    }
    // Both sides must run out together, so a longer or shorter list is unequal.
    return idx == end && !i.hasNext();
  }

  /**
   * Returns the hash code value for this list. This is calculated as
   * <pre>
   * hashCode = 1;
   * Iterator i = list.iterator();
   * while (i.hasNext()) {
   *   Object o = i.next();
   *   hashCode = 31*hashCode + (o == null ? 0 : o.hashCode());
   * }
   * </pre>
   * This ensures that {@code list1.equals(list2)} implies that
   * {@code list1.hashCode() == list2.hashCode()} for any two lists,
   * {@code list1} and {@code list2}, as required by the general contract of
   * {@link Object#hashCode}.
   */
  public int hashCode() {
    Object[] trail;
    int idx, end;
    synchronized (backing) {
      trail = backing.getArray();
      if (trail != snapshot) {
        throw new ConcurrentModificationException();
      }
      idx = offset;
      end = idx + size;
    }
    int hash = 1;
    while (idx < end) {
      Object o = trail[idx++];
      hash = 31 * hash + (o == null ? 0 : o.hashCode());
    }
    return hash;
  }

  // List Operations

  /**
   * Returns the element at the given index of this sublist, read from the
   * current array of the underlying list.
   */
  public Object get(int index) {
    // The index is only shifted by offset. Indices 0 to size - 1 map to offset through offset +
    // size - 1.
    return backing.getArray()[index + offset];
  }

  /**
   * This method acts the same as {@link List#set(int, Object)}, but acquires the
   * lock on the underlying list first
   */
  public Object set(int index, Object o) {
    synchronized (backing) {
      if (index < 0 || index >= size) {
        throw new IndexOutOfBoundsException("Index: " + index +
                ", Size: " + this.size);
      }
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      int len = snapshot.length;
      Object temp = snapshot[offset + index];

      // The same element by identity keeps the current array, and the previous element is still
      // returned.
      if (temp == o) {
        backing.setArray(snapshot);
      } else {// Only create a new array if we have to.
        // The whole array is copied, so holders of the old array do not see the new element.
        Object[] newArray = new Object[len];
        System.arraycopy(snapshot, 0, newArray, 0, len);
        newArray[offset + index] = o;
        this.backing.setArray(newArray);
        this.snapshot = newArray;
      }
      return temp;
    }
  }

  /**
   * This method acts the same as {@link List#add(int, Object)}, but acquires the
   * lock on the underlying list first
   */
  public void add(int index, Object o) {
    synchronized (backing) {
      if (index < 0 || index > size) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
      }
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      int len = snapshot.length;
      Object[] newArray = new Object[len + 1];
      // Example: offset 3, index 0, len 5 inserts at 3 and moves two elements one place right.
      index += offset;
      int numMoved = len - index;

      System.arraycopy(snapshot, 0, newArray, 0, index);
      newArray[index] = o;
      if (numMoved > 0) {
        System.arraycopy(snapshot, index, newArray, index + 1, numMoved);
      }
      this.backing.setArray(newArray);
      this.snapshot = newArray;
      size++;
    }
  }

  /**
   * This method acts the same as {@link List#remove(int)}, but acquires the
   * lock on the underlying list first
   */
  public Object remove(int index) {
    synchronized (backing) {
      if (index < 0 || index >= size) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
      }
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }

      int len = snapshot.length;
      index += offset;
      Object temp = snapshot[index];

      Object[] newArray = new Object[len - 1];
      int numMoved = len - index - 1;
      if (index > 0) {
        System.arraycopy(snapshot, 0, newArray, 0, index);
      }
      if (numMoved > 0) {
        System.arraycopy(snapshot, index + 1, newArray, index, numMoved);
      }
      this.backing.setArray(newArray);
      this.snapshot = newArray;
      size--;
      return temp;
    }
  }

  public int indexOf(Object o) {
    int temp = CopyOnWriteList.indexOf(backing.getArray(), o, offset, offset + size);
    // The result is relative to the view, and a miss gives -1.
    return temp < 0 ? -1 : temp - offset;
  }

  public int lastIndexOf(Object o) {
    // A negative search result stays negative after subtracting offset and maps to -1.
    int temp = CopyOnWriteList.lastIndexOf(backing.getArray(), o, offset, offset + size) - offset;
    return temp < 0 ? -1 : temp;
  }

  public ListIterator listIterator() {
    synchronized (backing) {
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      // The iterator gets the checked array, the view's range and a start position, all as
      // absolute indices.
      return new SnapshotIterator(snapshot, offset, offset + size, offset);
    }
  }

  public ListIterator listIterator(int index) {
    synchronized (backing) {
      if (index < 0 || index > size) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
      }
      Object[] snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      return new SnapshotIterator(snapshot, offset, offset + size, index + offset);
    }
  }

  public List subList(int fromIndex, int toIndex) {
    if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
      throw new IndexOutOfBoundsException();
    }
    // Offsets add up: offset 2 with fromIndex 1 gives 3. The new view takes its own snapshot now.
    return new SnapshotSubList(backing, offset + fromIndex, toIndex - fromIndex);
  }

  public String toString() {
    Object[] snapshot;
    int idx, end;

    synchronized (backing) {
      snapshot = backing.getArray();
      if (snapshot != this.snapshot) {
        throw new ConcurrentModificationException();
      }
      idx = offset;
      end = idx + size;
    }

    StringBuffer r = new StringBuffer();
    r.append('[');

    for (; idx < end; idx++) {
      // A separator goes before every element except the first of the range.
      if (idx > offset) {
        r.append(", ");
      }
      r.append(snapshot[idx]);
    }
    r.append(']');
    return r.toString();
  }

}
