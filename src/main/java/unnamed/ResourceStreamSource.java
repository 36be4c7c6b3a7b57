/*
 * Stream source bound to one path in a resource store; each openStream call asks the store to open
 * that path again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ResourceStreamSource implements StreamSource {

  private final ResourceStore store;
  private final String path;

  public ResourceStreamSource(final ResourceStore store, final String path) {
    this.store = store;
    this.path = path;
  }

  public InputStream openStream() throws IOException {
    return store.openResource(path);
  }
}
