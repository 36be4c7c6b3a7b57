package unnamed;

/**
 * A function the scripting runtime calls with its declared return and parameter types; the host
 * that calls it checks them, nothing here reads them.
 */
public abstract class NativeFunction {

  protected NativeFunction(final int returnType, final int[] paramTypes) {
  }

  public abstract FunctionResult execute(FunctionContext ctx, Object[] params);
}
