/*
 * An empty interface for the objects a WidgetFactory creates.
 */
package unnamed;

public interface Widget {
}
