/*
 * Holds handler configurations; getConfigs returns them as a fresh array each call.
 */
package unnamed;

import java.util.Vector;

public class HandlerConfigStore {
    private final Vector configs = new Vector();

    public HandlerConfig[] getConfigs() {
        return (HandlerConfig[]) configs.toArray(new HandlerConfig[0]);
    }
}
