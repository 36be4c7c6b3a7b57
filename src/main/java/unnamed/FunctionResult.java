/*
 * The base type of what a NativeFunction's execute returns.
 */
package unnamed;

public abstract class FunctionResult {
}
