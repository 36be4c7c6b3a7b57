/*
 * Checks that ShutdownPriority values sort by their natural order from FIRST to FOURTH, and that
 * comparing one with an object of another type throws IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ShutdownPriorityTest {
    @Test
    public void sortsFirstToFourth() {
        // The values start out of order, so only compareTo can put them right.
        Object[] p = {ShutdownPriority.FOURTH, ShutdownPriority.FIRST, ShutdownPriority.THIRD, ShutdownPriority.SECOND};
        Arrays.sort(p);
        assertArrayEquals(new Object[]{ShutdownPriority.FIRST, ShutdownPriority.SECOND, ShutdownPriority.THIRD, ShutdownPriority.FOURTH}, p);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnotherType() {
        ShutdownPriority.FIRST.compareTo("FIRST");
    }
}
