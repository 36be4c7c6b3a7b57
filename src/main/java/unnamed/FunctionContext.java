/*
 * Gives a function the context objects it acts on, looked up by id.
 */
package unnamed;

public interface FunctionContext {
  ContextObject getObject(int id);
}
