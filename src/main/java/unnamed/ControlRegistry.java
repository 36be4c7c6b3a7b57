/*
 * Maps int keys to controls in a Hashtable; registering a key again replaces the earlier control,
 * and get returns null for an unknown key.
 */
package unnamed;

import java.util.Hashtable;

/**
 * The system controls by key.
 */
public class ControlRegistry {
    private final Hashtable controls = new Hashtable();

    public void register(int key, SysControlSpec control) {
        controls.put(new Integer(key), control);
    }

    public SysControlSpec get(int key) {
        return (SysControlSpec) controls.get(new Integer(key));
    }
}
