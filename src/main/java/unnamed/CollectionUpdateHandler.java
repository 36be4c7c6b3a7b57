/*
 * Takes the upper 16 bits of the request's first int as a collection code, selects from that
 * collection's group members and applies a CollectionUpdateTask to the selection.
 */
package unnamed;

import java.util.Collection;

public class CollectionUpdateHandler implements RequestHandler {
    private final ExecutionContext context;
    private final EventDispatcher dispatcher;
    private final LayerModel model;

    public CollectionUpdateHandler(ExecutionContext context, EventDispatcher dispatcher, LayerModel model) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.model = model;
    }

    public void handleRequest(RequestData data) {
        int b = data.getInt(0);
        // The unsigned shift keeps only the high half: b = 0x00050003 gives code 5, while the full
        // b still goes to the task.
        int collectionCode = (b >>> 16);
        LayerAttributes collection = model.getAttributes(collectionCode);
        Collection view = model.getGroup(collection).getMembers();
        Collection args = model.select(view);
        final ContextMode mode = context.getMode();
        model.apply(args, new CollectionUpdateTask(this, args, mode, b));
    }

    /**
     * Lets the task reach the dispatcher.
     */
    static EventDispatcher getDispatcher(CollectionUpdateHandler handler) {
        return handler.dispatcher;
    }

}
