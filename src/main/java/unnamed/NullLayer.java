/*
 * A do-nothing Layer shared through one instance. Setters and listener methods ignore their input,
 * and queries return fixed values: active, ready, visible, not hidden, unmodified, zero offsets
 * and depth, one layer, an empty label, empty child and item lists, and default attributes.
 * runImmediately runs the task on the caller's thread.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public class NullLayer implements Layer {
    public static final NullLayer INSTANCE = new NullLayer();

    private final LayerAttributes defaultAttributes = LayerAttributes.DEFAULT;

    /**
     * The private constructor makes INSTANCE the only object.
     */
    private NullLayer() {
    }

    public boolean isActive() {
        return true;
    }

    public void handleEvent(LayerListener event) {
    }

    public boolean isModified() {
        return false;
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public int getDepth() {
        return 0;
    }

    public Renderer getRenderer() {
        return NullRenderer.INSTANCE;
    }

    public int getLayerCount() {
        // Reports one layer although it has no children.
        return 1;
    }

    /**
     * Integer.MIN_VALUE is the marker for an unset value.
     */
    public int getUnsetValue() {
        return Integer.MIN_VALUE;
    }

    public String getLabel() {
        return "";
    }

    public void reset() {
    }

    public boolean isReady() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isHidden() {
        return false;
    }

    public void stop() {
    }

    public void removeListener(LayerListener l) {
    }

    public void setIndex(int index) {
    }

    public LayerAttributes getAttributes() {
        return defaultAttributes;
    }

    public void setAttributes(LayerAttributes attributes) {
    }

    public boolean supportsAttributes(LayerAttributes attributes) {
        // Rejects every attributes value, matching setAttributes ignoring its input.
        return false;
    }

    public Collection getChildren() {
        return Collections.EMPTY_LIST;
    }

    public void setMode(int mode) {
    }

    public void setRenderer(Renderer renderer) {
    }

    public void addListener(LayerListener l) {
    }

    public Collection getItems() {
        return Collections.EMPTY_LIST;
    }

    public void setLevel(int vol) {
    }

    public void runImmediately(Runnable runnable) {
        runnable.run();
    }
}
