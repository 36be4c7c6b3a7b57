/*
 * Top-level graphics container that keeps OsdObject children in a sorted set and paints them
 * region by region through a RegionView. Adding, removing, clearing, painting and refreshing
 * children all synchronize on a private lock, so painting never iterates while the set changes.
 * paintRegions paints each non-empty region of the view with the clip narrowed to it, and refresh
 * clears the view's regions and invalidates every child.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Provides a container for the visual part of the OsdObjects.
 */
public class RootContainer implements GfxContainer {

  /**
   * The log facility
   */
  private static final Logger log = Logger.getLogger(RootContainer.class);

  private final Set children;
  private final Object lock;

  private final RegionView view;

  public RootContainer(final RegionView view) {
    // Both ordering and duplicate detection come from ChildComparator: a child it ranks equal to
    // an existing one is not added.
    children = new TreeSet(new ChildComparator());
    lock = new Object();
    this.view = view;
  }

  public void addChild(final GfxObject gfxObject) {
    synchronized (lock) {
      if (!(gfxObject instanceof OsdObject)) {
        throw new IllegalArgumentException("A RootContainer can only accept children of type " +
                OsdObject.class.getName());
      }
      // The container is set before the add, so even a rejected duplicate refers to this
      // container.
      gfxObject.setContainer(this); // attach this container to each object
      OsdObject osdObject = (OsdObject) gfxObject;
      final boolean duplicates = !children.add(osdObject);
      if (duplicates) {
        log.debug("OsdObject already there and not added to OSD: " + osdObject);
      }
    }
  }

  public void removeChild(final GfxObject gfxObject) {
    synchronized (lock) {
      children.remove(gfxObject);
    }
  }

  public void clearChildren() {
    synchronized (lock) {
      children.clear();
    }
  }

  public void dispatch(final Paintable object, final PaintState paintState) {
    // The paint state is ignored; every dispatch just asks the view to repaint that object.
    view.repaint(object);
  }

  public void onResize(final Rectangle bounds) {
    // do nothing
  }

  public void reset() {
    clearChildren();
  }

  public void addRegion(final Rectangle region) {
    view.addRegion(region);
  }

  public void removeRegion(final Rectangle region) {
    view.removeRegion(region);
  }

  public Rectangle[] paintRegions(final Graphics2D g, final PaintContext s) {
    final Rectangle regions[] = view.getRegions();
    for (int i = 0; i < regions.length; i++) {
      final Rectangle region = regions[i];
      if (!region.isEmpty()) {
        paintRegion(g, s, region);
      }
    }
    return regions;
  }

  private void paintRegion(final Graphics2D g, final PaintContext s, final Rectangle region) {
    final Rectangle clip = s.getClip();
    // The caller's clip is saved and restored after painting, so one region's clip does not carry
    // into the next region or back to the caller.
    s.setClip(region);
    s.applyClip(region);
    paintChildren(g, s, region);
    s.setClip(clip);
  }

  /**
   * Paints all the visual children within the given clip
   *
   * @param g     graphics context where to paint on
   * @param s     style of painting the graphics
   * @param clip  the region being painted
   */
  private void paintChildren(final Graphics2D g, final PaintContext s, final Rectangle clip) {
    synchronized (lock) {
      for (final Iterator it = children.iterator(); it.hasNext(); ) {
        final Paintable gfxObject = (Paintable) it.next();
        gfxObject.paint(g, s, clip);
      }
    }
  }

  void refresh() {
    view.clearRegions();
    synchronized (lock) {
      for (final Iterator it = children.iterator(); it.hasNext(); ) {
        final Paintable gfxObject = (Paintable) it.next();
        gfxObject.invalidate();
      }
    }
  }
}
