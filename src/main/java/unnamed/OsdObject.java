/*
 * Serves the graphics, animation, movement and context-object roles over one rectangle guarded by
 * the object's lock. Motions move it through setBounds or setX and setY, paint fills the part of
 * the bounds inside the clip, and invalidate hands the object to its container for repainting.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An on-screen object: an id, bounds and a colour.
 */
public class OsdObject implements GfxObject, Paintable, AnimationTarget, ContextObject, Movable {
  private final int id;
  private final Rectangle bounds;
  private final Color color;
  private GfxContainer container;

  public OsdObject(final int id, final Rectangle bounds, final Color color) {
    this.id = id;
    // Copies the caller's rectangle so later changes to it do not move this object.
    this.bounds = new Rectangle(bounds);
    this.color = color;
  }

  public int getId() {
    return id;
  }

  public void setContainer(final GfxContainer container) {
    this.container = container;
  }

  public synchronized Rectangle getBounds() {
    // Returns a copy so callers cannot change the bounds outside the lock.
    return new Rectangle(bounds);
  }

  public synchronized void setBounds(final int x, final int y, final int width, final int height) {
    bounds.setBounds(x, y, width, height);
  }

  /**
   * x and y are set under separate lock holds, so a reader between the two calls can see the new x
   * with the old y.
   */
  public synchronized void setX(final int x) {
    bounds.x = x;
  }

  public synchronized void setY(final int y) {
    bounds.y = y;
  }

  /**
   * Fills the bounds with the colour, inside the clip.
   */
  public void paint(final Graphics2D g, final PaintContext s, final Rectangle clip) {
    // Example: bounds 0,0,100,40 and clip 50,0,100,100 give the area 50,0,50,40; with no overlap
    // nothing is drawn.
    final Rectangle area = getBounds().intersection(clip);
    if (!area.isEmpty()) {
      g.setColor(color);
      g.fillRect(area.x, area.y, area.width, area.height);
    }
  }

  public void invalidate() {
    // Without a container the call does nothing.
    if (container != null) {
      container.dispatch(this, new PaintState());
    }
  }

  public String toString() {
    return "OsdObject[id=" + id + ", bounds=" + bounds + "]";
  }
}
