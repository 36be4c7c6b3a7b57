/*
 * Exercises the list view that CopyOnWriteList.subList returns. Writes through the view must land
 * in the backing list, and a view goes stale once another view changes the list. The view's
 * iterator must walk both ways but refuse removal, and the view must act as an ordinary List over
 * its range.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class SnapshotSubListTest {
    private final CopyOnWriteList list = new CopyOnWriteList(asList("a", "b", "c", "d", "e", "f"));
    /**
     * Covers indices 1 to 3, so it starts as b, c, d. JUnit builds a fresh instance for each test,
     * so every test begins from this state.
     */
    private final List view = list.subList(1, 4);

    @Test
    public void changesThroughTheViewChangeTheList() {
        assertEquals(asList("b", "c", "d"), view);
        view.add("x");
        view.add(0, "y");
        assertEquals("c", view.set(2, "z"));
        assertEquals("b", view.remove(1));
        assertTrue(view.remove("d"));
        assertFalse(view.remove("f"));
        // Traced: b,c,d then x appended, y put first, c set to z, b removed, then d removed. The
        // view is y,z,x, and f lies outside the view, so removing it fails.
        assertEquals(asList("a", "y", "z", "x", "e", "f"), list);
        assertTrue(view.addAll(1, asList("p", "q")));
        // Only y and q go, giving p,z,x. The f outside the view stays in the list.
        assertTrue(view.removeAll(asList("y", "q", "f")));
        assertEquals(asList("a", "p", "z", "x", "e", "f"), list);
        // e is outside the view, so only z is kept inside it, and e and f remain in the list.
        assertTrue(view.retainAll(asList("z", "e")));
        assertEquals(asList("a", "z", "e", "f"), list);
        assertEquals(1, view.size());
        view.clear();
        assertEquals(asList("a", "e", "f"), list);
        assertTrue(view.isEmpty());
    }

    @Test
    public void aViewTakenBeforeAnotherViewsChangeIsStale() {
        // Taken before view changes the list. The later write through other must fail, while view,
        // which made the change, keeps working.
        List other = list.subList(0, 2);
        view.add("x");
        try {
            other.add("y");
            fail();
        } catch (ConcurrentModificationException expected) {
        }
        view.add("still mine");
    }

    @Test
    public void listIteratorWalksBothWaysAndIsReadOnly() {
        ListIterator it = view.listIterator();
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        // After two next calls the cursor sits at 2, so previousIndex is 1.
        assertEquals(1, it.previousIndex());
        assertEquals("c", it.previous());
        // Index 3 is the end of the three-element view.
        it = view.listIterator(3);
        assertFalse(it.hasNext());
        assertEquals(3, it.nextIndex());
        assertEquals("d", it.previous());
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void behavesAsAListOfItsRange() {
        assertTrue(view.equals(new ArrayList(asList("b", "c", "d"))));
        assertFalse(view.equals(asList("b", "c")));
        assertEquals(asList("b", "c", "d").hashCode(), view.hashCode());
        Object[] into = {"1", "2", "3", "4", "5"};
        // The array has room for the view, so it is filled and returned. The slot right after the
        // last element becomes null and the rest is untouched.
        assertSame(into, view.toArray(into));
        assertEquals(asList("b", "c", "d", null, "5"), asList(into));
        assertEquals(3, view.toArray(new String[0]).length);
        assertEquals(1, view.indexOf("c"));
        assertEquals(-1, view.indexOf("a"));
        assertEquals(2, view.lastIndexOf("d"));
        assertEquals(-1, view.lastIndexOf("e"));
        assertTrue(view.contains("b") && !view.contains("f"));
        assertEquals(asList("c", "d"), view.subList(1, 3));
        assertEquals("[b, c, d]", view.toString());
        // Each index is one past a legal bound for a view of size 3: set and remove take 0 to 2,
        // and add, listIterator, subList and addAll take 0 to 3.
        Runnable[] outOfRange = {() -> view.set(3, "x"), () -> view.add(4, "x"), () -> view.remove(-1),
                () -> view.listIterator(4), () -> view.subList(0, 4), () -> view.addAll(4, asList("x"))};
        for (Runnable r : outOfRange) {
            try {
                r.run();
                fail();
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }
}
