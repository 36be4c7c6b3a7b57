/*
 * A target whose bounds an animation reads and sets while it runs.
 */
package unnamed;

import java.awt.Rectangle;

public interface AnimationTarget {
    void setBounds(int x, int y, int width, int height);

    Rectangle getBounds();
}
