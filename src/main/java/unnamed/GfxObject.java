/*
 * A graphics object that is told which container holds it.
 */
package unnamed;

public interface GfxObject {
  void setContainer(GfxContainer container);
}
