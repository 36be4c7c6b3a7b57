/*
 * Drives a position tracker with updates at rate 1 and checks what the entry controller shows:
 * spans entered and left, suspended updates, disabled groups, a frame group's single frame and a
 * sequence playing each entry once.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

public class PositionTrackerTest {
    private final EntryController controller = new EntryController();
    private final PositionTracker tracker = new PositionTracker(controller);
    private final TrackingObject tracking = new TrackingObject();

    /**
     * Ticks are 0 and the time base is 1, so entry times equal their raw values.
     */
    private void at(int position) {
        tracker.onUpdate(position, 0, 0, 1f, tracking);
    }

    private static TimedEntry frame(int start) {
        return new TimedEntry(new TimePoint(start));
    }

    @Test
    public void showsAndHidesSpansAsThePositionMoves() {
        SpanEntry first = new SpanEntry(new TimePoint(100), new TimePoint(200));
        SpanEntry second = new SpanEntry(new TimePoint(300), new TimePoint(400));
        TimedEntryGroup group = new TimedEntryGroup(1, asList(first, second));
        controller.addGroup(group);
        UoState state = controller.getUoState();
        // 150 lies inside first's span from 100 to 200, so only first is shown.
        at(150);
        assertEquals(asList(first), state.getShown());
        // At 250 first has ended and second has not begun, so nothing is shown and first is
        // deactivated.
        at(250);
        assertEquals(asList(), state.getShown());
        assertFalse(first.isActive());
        at(350);
        assertEquals(asList(second), state.getShown());
        // Jumping back to 150 hides second, deactivates it and shows first again.
        at(150);
        assertEquals(asList(first), state.getShown());
        assertFalse(second.isActive());

        // The update at 350 while suspended is dropped; disabling the group then freezes what is
        // shown, so 250 still shows first.
        tracking.setSuspended(true);
        at(350);
        tracking.setSuspended(false);
        controller.setEnabled(group, false);
        at(250);
        assertEquals(asList(first), state.getShown());
        // Two disables followed by one enable leave the group enabled; 50 precedes both spans, so
        // nothing is shown.
        controller.setEnabled(group, false);
        controller.setEnabled(group, true);
        at(50);
        assertEquals(asList(), state.getShown());
    }

    @Test
    public void frameGroupShowsOneFrameInTheDirectionOfTravel() {
        TimedEntry f100 = frame(100), f200 = frame(200), f300 = frame(300);
        // The frames are given out of order; going forward from 0 to 250 shows 200, and going back
        // to 50 shows 100, the last frame crossed on the way down.
        controller.addGroup(new FrameGroup(2, asList(f300, f100, f200)));
        at(0);
        at(250);
        assertEquals(asList(f200), controller.getUoState().getShown());
        at(50);
        assertEquals(asList(f100), controller.getUoState().getShown());
    }

    @Test
    public void sequencePlaysTheEntryAtThePositionOnce() {
        SequenceEntry s100 = new SequenceEntry(new TimePoint(100)), s300 = new SequenceEntry(new TimePoint(300));
        Sequence sequence = new Sequence(3, asList(s300, s100));
        controller.addGroup(sequence);
        // At 50 no entry has started, so there is no current entry.
        at(50);
        assertNull(sequence.getCurrent());
        // Both 150 and 200 fall under s100, since s300 is not reached, yet s100 is played only
        // once.
        at(150);
        at(200);
        assertSame(s100, sequence.getCurrent());
        assertTrue(s100.isActive());
        assertEquals(asList(s100), controller.getUoState().getShown());
        assertEquals(asList(s100), sequence.getPlayed());
        // Even with s100 deactivated, another update at 200 does not add it to the played list
        // again.
        s100.setActive(false);
        at(200);
        assertEquals(asList(s100), sequence.getPlayed());
        // At 350 s300 becomes current and is appended after s100.
        at(350);
        assertSame(s300, sequence.getCurrent());
        assertEquals(asList(s100, s300), sequence.getPlayed());
    }
}
