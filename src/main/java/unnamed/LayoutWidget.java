package unnamed;

/**
 * The widget of a layer, laid out with the key and scale the layout table holds for it.
 */
public class LayoutWidget implements Widget {
    private final int key;
    private final float scale;

    public LayoutWidget(Layer layer, int key, float scale, String label) {
        this.key = key;
        this.scale = scale;
    }

    public int getKey() {
        return key;
    }

    public float getScale() {
        return scale;
    }
}
