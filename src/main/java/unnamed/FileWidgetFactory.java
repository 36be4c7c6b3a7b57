package unnamed;

class FileWidgetFactory implements WidgetFactory {
    private final PathResolver context;

    FileWidgetFactory(PathResolver context) {
        this.context = context;
    }

    public Widget createWidget(Layer container) {
        // Only the container's label is used. Every widget made here shares the same resolver.
        return new FileWidget(context, container.getLabel());
    }
}
