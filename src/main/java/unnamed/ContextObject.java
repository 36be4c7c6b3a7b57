package unnamed;

/**
 * An object a context holds under an id.
 */
public interface ContextObject {
}
