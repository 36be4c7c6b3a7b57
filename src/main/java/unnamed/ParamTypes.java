/*
 * A shared one-element parameter-type array, in the form SysControl's constructor takes.
 */
package unnamed;

public final class ParamTypes {
  public static final int[] SINGLE_INT = {21};

  private ParamTypes() {
  }
}
