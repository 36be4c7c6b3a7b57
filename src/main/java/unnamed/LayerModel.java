package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

/**
 * The layer groups by their attributes, and the way updates are applied to their members.
 */
public class LayerModel {
    private final Hashtable groups = new Hashtable();

    public void addGroup(LayerAttributes attributes, LayerGroup group) {
        groups.put(attributes, group);
    }

    public LayerAttributes getAttributes(int code) {
        return new LayerAttributes(code);
    }

    public LayerGroup getGroup(LayerAttributes attributes) {
        return (LayerGroup) groups.get(attributes);
    }

    /**
     * The members an update applies to: those of the group as it stands now.
     */
    public Collection select(Collection members) {
        return new ArrayList(members);
    }

    /**
     * Runs the update of the members.
     */
    public void apply(Collection members, Runnable task) {
        task.run();
    }
}
