package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The graphics being painted and the current clip.
 */
public class PaintContext {
  private final Graphics2D graphics;
  private Rectangle clip;

  public PaintContext(final Graphics2D graphics, final Rectangle clip) {
    this.graphics = graphics;
    this.clip = clip;
  }

  public Rectangle getClip() {
    return clip;
  }

  public void setClip(final Rectangle clip) {
    this.clip = clip;
  }

  /**
   * Sets the clip on the graphics.
   */
  public void applyClip(final Rectangle region) {
    graphics.setClip(region);
  }
}
