package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Loggers made before their parent, by the name of the parent they wait for.
 */
public class PendingChildren {
    private final Hashtable byParent = new Hashtable();

    public Vector get(String parentName) {
        return (Vector) byParent.get(parentName);
    }

    public synchronized void add(String parentName, NamedLogger logger) {
        Vector children = get(parentName);
        if (children == null) {
            children = new Vector();
            byParent.put(parentName, children);
        }
        children.addElement(logger);
    }
}
