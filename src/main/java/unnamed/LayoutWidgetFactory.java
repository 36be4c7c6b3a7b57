/*
 * Builds a LayoutWidget for a layer, asking the layout source for a key and a scale from the
 * layer's attributes and passing the layer's label along.
 */
package unnamed;

class LayoutWidgetFactory implements WidgetFactory {
    private final LayoutSource layoutSource;

    LayoutWidgetFactory(LayoutSource layoutSource) {
        this.layoutSource = layoutSource;
    }

    public Widget createWidget(Layer container) {
        int key = layoutSource.getKey(container.getAttributes());
        float scale = layoutSource.getScale(container.getAttributes());
        return new LayoutWidget(container, key, scale, container.getLabel());
    }
}
