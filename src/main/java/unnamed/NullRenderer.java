package unnamed;

/**
 * The renderer that draws nothing.
 */
public class NullRenderer implements Renderer {
    public static final NullRenderer INSTANCE = new NullRenderer();

    private NullRenderer() {
    }
}
