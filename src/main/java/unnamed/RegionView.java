package unnamed;

import java.awt.Rectangle;
import java.util.Vector;

/**
 * The regions waiting to be painted.
 */
public class RegionView {
  private final Vector regions = new Vector();

  public void addRegion(final Rectangle region) {
    regions.addElement(region);
  }

  public void removeRegion(final Rectangle region) {
    regions.removeElement(region);
  }

  public Rectangle[] getRegions() {
    return (Rectangle[]) regions.toArray(new Rectangle[0]);
  }

  public void clearRegions() {
    regions.removeAllElements();
  }

  /**
   * Adds the object's bounds as a region to paint.
   */
  public void repaint(final Paintable object) {
    addRegion(object.getBounds());
  }
}
