package unnamed;

/**
 * The attribute set of a layer group, identified by its code.
 */
public class LayerAttributes {
    public static final LayerAttributes DEFAULT = new LayerAttributes(0);

    private final int code;

    public LayerAttributes(int code) {
        this.code = code;
    }

    public boolean equals(Object o) {
        return o instanceof LayerAttributes && ((LayerAttributes) o).code == code;
    }

    public int hashCode() {
        return code;
    }
}
