/*
 * Built with a handler, members, a mode and a value. run fetches the handler's dispatcher through
 * the static CollectionUpdateHandler.getDispatcher when it starts, not at construction. It then
 * dispatches each member in iteration order with the same value and mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Hands each member of an update, with its value and mode, to the handler's dispatcher.
 */
public class CollectionUpdateTask implements Runnable {
    private final CollectionUpdateHandler handler;
    private final Collection members;
    private final ContextMode mode;
    private final int value;

    public CollectionUpdateTask(CollectionUpdateHandler handler, Collection members, ContextMode mode, int value) {
        this.handler = handler;
        this.members = members;
        this.mode = mode;
        this.value = value;
    }

    public void run() {
        EventDispatcher dispatcher = CollectionUpdateHandler.getDispatcher(handler);
        for (Iterator it = members.iterator(); it.hasNext();) {
            dispatcher.dispatch(it.next(), value, mode);
        }
    }
}
