package unnamed;

/**
 * What a repaint request carries. Nothing reads it yet.
 */
public class PaintState {
}
