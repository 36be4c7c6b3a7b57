/*
 * Creates one Widget for the given Layer container.
 */
package unnamed;

public interface WidgetFactory {
    Widget createWidget(Layer container);
}
