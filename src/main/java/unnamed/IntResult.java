/*
 * A function result carrying one int, fixed at construction.
 */
package unnamed;

public class IntResult extends FunctionResult {
  private final int value;

  public IntResult(final int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
