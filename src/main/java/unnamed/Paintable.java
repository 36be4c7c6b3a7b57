package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Paintable {
  /**
   * Paints the part of this object that lies inside the clip.
   */
  void paint(Graphics2D g, PaintContext s, Rectangle clip);

  /**
   * Asks for this object to be repainted.
   */
  void invalidate();

  Rectangle getBounds();
}
