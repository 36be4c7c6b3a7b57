/*
 * Brings every enabled entry of the controller up to date with the stretch of time crossed since
 * the last position update. onUpdate ignores suspended tracking objects and unchanged positions,
 * walks the controller's entries while holding the collection's lock, and sends each entry to the
 * frame, animated-group or sequence handler. The frame and group handlers read lastPosition as the
 * other end of the crossed window, so it must still hold the previous value while they run.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PositionTracker implements PositionListener {

  private final EntryController controller;
  /**
   * Holds -1 before the first update, so the first window starts at -1.
   */
  private long lastPosition = -1;

  public PositionTracker(final EntryController controller) {
    this.controller = controller;
  }

  public void onUpdate(final int position, final int startTick, final int endTick,
                       final float timeBase, final TrackingObject trackingObject) {

    if (trackingObject.isSuspended()) { // skip suspended tracking objects
      return;
    }

    if (position == getPosition()) { // position did not change
      return;
    }

    final Collection entries = controller.getEntries();
    // Locking the collection itself stops other code that synchronizes on it from changing it
    // during the walk.
    synchronized (entries) {
      for (final Iterator it = entries.iterator(); it.hasNext(); ) {
        final TimedGroup anEntry = (TimedGroup) it.next();
        updateEntry(anEntry, position, timeBase);
      }
    }
    // Stored only after the loop because the handlers need the previous position during it.
    setPosition(position);
  }

  public void onPosition(final int position,
                         final TrackingObject trackingObject) {

  }

  public void onStateChange(final boolean callback, final int position,
                            final TrackingObject trackingObject) {

  }

  void updateEntry(final TimedGroup anEntry, final long position, final float timeBase) {
    if (!controller.isEnabled(anEntry)) { // skip if not active
      return;
    }

    // Checks run in the order frame, animated, sequence; an entry matching none is left untouched.
    if (anEntry.isFrame()) {
      final FrameGroup frame = (FrameGroup) anEntry;
      updateFrame(frame, position, timeBase);
    } else if (anEntry.isAnimated()) {
      final TimedEntryGroup osdTimedEntryGroup = (TimedEntryGroup) anEntry;
      updateGroup(osdTimedEntryGroup, position, timeBase);
    } else if (anEntry.isSequence()) {
      final Sequence sequence = (Sequence) anEntry;
      updateSequence(sequence, position, timeBase);
    }
  }

  void updateFrame(final FrameGroup frame, final long position, final float timeBase) {
    // The window is the same in both directions, and direction only picks the winner among the
    // sorted entries. For example, with last position 100 and current position 250, entries in 100
    // to 250 are collected and the last one after sorting is applied; when rewinding, the first
    // one is applied instead.
    final boolean forward = position > lastPosition;
    final List entries = frame.collectInRange(timeBase, Math.min(lastPosition, position), Math.max(lastPosition, position));

    Collections.sort(entries);

    if (entries.size() > 0) {
      final TimedEntry entry;
      if (forward) {
        entry = (TimedEntry) entries.get(entries.size() - 1);
      } else {
        entry = (TimedEntry) entries.get(0);
      }

      frame.setCurrent(entry);
      frame.apply(controller, entry);
    }
  }

  void updateGroup(final TimedEntryGroup timedEntryGroup, final long position, final float timeBase) {
    final boolean rewind = position < lastPosition;
    final long startPos = Math.min(lastPosition, position);
    final long endPos = Math.max(lastPosition, position);

    final SpanEntry fe = (SpanEntry) timedEntryGroup.findExpiring(timeBase, startPos, endPos);
    final SpanEntry ae = (SpanEntry) timedEntryGroup.findEntering(timeBase, startPos, endPos);

    // When rewinding, the entry found as entering is treated as the one to hide, and the expiring
    // one as the one to show.
    final SpanEntry expiry = rewind ? ae : fe;
    final SpanEntry activate = rewind ? fe : ae;

    //Expiry
    if (isPastEnd(expiry, position, timeBase)) {
      timedEntryGroup.apply(controller, expiry);
      expiry.setActive(false);
    }
    // Activate
    if (isEntering(activate, position, timeBase)) {
      activate(timedEntryGroup, activate);
    }

    // Look for new start window
    final TimedEntry there = timedEntryGroup.findSpan(timeBase, startPos, endPos);
    if (there != null) {
      if (!there.isActive()) {
        activate(timedEntryGroup, there);
      }
    }
  }

  private void activate(final TimedEntryGroup timedEntryGroup, final TimedEntry entry) {
    timedEntryGroup.setCurrent(entry);
    timedEntryGroup.apply(controller, entry);
    entry.setActive(true);
  }

  boolean isPastEnd(final SpanEntry e,
                    final long position, final float timeBase) {
    // True for an active entry whose half-open span no longer holds position. For a span from 100
    // to 200, position 200 or 50 expires it and 150 does not.
    return (e != null) && (e.isActive()) && ((position >= e.getEnd().toTime(timeBase))
            || (position < e.getStart().toTime(timeBase)));
  }

  boolean isEntering(final SpanEntry fe, final long position,
                     final float timeBase) {
    // True for an inactive entry whose span holds position, counting the end as inside, unlike
    // isPastEnd.
    return (fe != null) && (!fe.isActive()) && (position >= fe.getStart().toTime(timeBase)) && (position <= fe.getEnd().toTime(timeBase));
  }

  /**
   * Activates the sequence entry found at the given position, unless it is
   * already active.
   *
   * @param sequence the sequence to update
   * @param position the current position
   * @param timeBase the rate used to convert entry times
   */
  protected void updateSequence(final Sequence sequence, final long position, final float timeBase) {
    final SequenceEntry entry = (SequenceEntry) sequence.findAt(timeBase, position);
    if (entry != null) {
      if (!entry.isActive()) {
        sequence.setCurrent(entry);
        sequence.apply(controller, entry);
        entry.setActive(true);
        sequence.markPlayed(entry);
      }
    }
  }

  void setPosition(final long position) {
    this.lastPosition = position;
  }

  long getPosition() {
    return this.lastPosition;
  }

}
