/*
 * Closes an output stream and swallows any IOException, so cleanup code can carry on.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamUtil {

    public static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (IOException e) {
            // nothing to do when closing fails
        }
    }

    private StreamUtil() {
    }
}
