package unnamed;

import java.util.Hashtable;

/**
 * The program's layout table: a key and a scale for each set of layer attributes.
 */
public class LayoutSource {
    private final Hashtable keys = new Hashtable();
    private final Hashtable scales = new Hashtable();

    public void put(LayerAttributes attributes, int key, float scale) {
        keys.put(attributes, new Integer(key));
        scales.put(attributes, new Float(scale));
    }

    public int getKey(LayerAttributes attributes) {
        return ((Integer) keys.get(attributes)).intValue();
    }

    public float getScale(LayerAttributes attributes) {
        return ((Float) scales.get(attributes)).floatValue();
    }
}
