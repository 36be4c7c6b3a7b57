package unnamed;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The context controls and functions run in: the objects they act on by id, the mode, and the
 * holder of the playback controller.
 */
public class ExecutionContext {
    private final Hashtable objects = new Hashtable();
    private final AtomicReference playbackHolder = new AtomicReference();
    private volatile ContextMode mode;

    public void putObject(int id, Object object) {
        objects.put(new Integer(id), object);
    }

    public Object getObject(int id) {
        return objects.get(new Integer(id));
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
