/*
 * Supplies an input stream on demand, which the caller reads and then closes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
  InputStream openStream() throws IOException;
}
