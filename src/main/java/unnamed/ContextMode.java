package unnamed;

/**
 * The mode an execution context is in; a request keeps the mode it arrived under.
 */
public class ContextMode {
}
