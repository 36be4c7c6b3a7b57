/*
 * A layer identified by a label and its attribute set.
 */
package unnamed;

public interface Layer {
    String getLabel();

    LayerAttributes getAttributes();
}
