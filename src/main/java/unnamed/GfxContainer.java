package unnamed;

public interface GfxContainer {
  /**
   * Has the container repaint the object.
   */
  void dispatch(Paintable object, PaintState paintState);
}
