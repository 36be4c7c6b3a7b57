package unnamed;

/**
 * Handles the keys no registered control has, while it is enabled. The caller hands it in.
 */
public interface FallbackControl {
    boolean isEnabled();

    Object invoke(int key, Object[] args);
}
