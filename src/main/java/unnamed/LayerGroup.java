package unnamed;

import java.util.Collection;

/**
 * The members of a layer group.
 */
public class LayerGroup {
    private final Collection members;

    public LayerGroup(Collection members) {
        this.members = members;
    }

    public Collection getMembers() {
        return members;
    }
}
