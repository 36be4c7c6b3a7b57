/*
 * Wraps a button id as a hash key; two keys are equal exactly when their ids match.
 */
package unnamed;

public class ButtonKey {
  private final int id;

  public ButtonKey(final int id) {
    this.id = id;
  }

  public boolean equals(final Object o) {
    return o instanceof ButtonKey && ((ButtonKey) o).id == id;
  }

  public int hashCode() {
    return id;
  }
}
