package unnamed;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The context controls and functions run in: the objects they act on by id, the mode, and the
 * holder of the playback controller.
 */
public class ExecutionContext implements FunctionContext {
    private final Hashtable objects = new Hashtable();
    private final AtomicReference playbackHolder = new AtomicReference();
    private volatile ContextMode mode;

    public void putObject(int id, ContextObject object) {
        objects.put(new Integer(id), object);
    }

    public ContextObject getObject(int id) {
        return (ContextObject) objects.get(new Integer(id));
    }

    public ContextMode getMode() {
        return mode;
    }

    public void setMode(ContextMode mode) {
        this.mode = mode;
    }

    public AtomicReference getPlaybackHolder() {
        return playbackHolder;
    }
}
