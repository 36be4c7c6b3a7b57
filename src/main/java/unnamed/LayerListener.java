/*
 * Receives each update an EventDispatcher delivers: member, value and mode.
 */
package unnamed;

public interface LayerListener {
    void layerUpdated(Object member, int value, ContextMode mode);
}
