/*
 * Something whose position is set one axis at a time.
 */
package unnamed;

public interface Movable {
  void setX(int x);

  void setY(int y);
}
