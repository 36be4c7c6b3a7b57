/*
 * Listeners are kept in a Vector in the order they were added; dispatch calls each in turn.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

/**
 * Delivers layer updates to its listeners.
 */
public class EventDispatcher {
    private final Vector listeners = new Vector();

    public void addListener(LayerListener listener) {
        listeners.addElement(listener);
    }

    public void dispatch(Object member, int value, ContextMode mode) {
        // A listener that throws stops delivery to the listeners after it.
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ((LayerListener) it.next()).layerUpdated(member, value, mode);
        }
    }
}
