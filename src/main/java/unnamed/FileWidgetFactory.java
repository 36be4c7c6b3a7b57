/*
 * Builds a FileWidget for a layer from the shared path resolver and the layer's label.
 */
package unnamed;

class FileWidgetFactory implements WidgetFactory {
    private final PathResolver resolver;

    FileWidgetFactory(PathResolver resolver) {
        this.resolver = resolver;
    }

    public Widget createWidget(Layer container) {
        return new FileWidget(resolver, container.getLabel());
    }
}
