package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens named resources below a root folder.
 */
public class ResourceStore {
  private final File root;

  public ResourceStore(final File root) {
    this.root = root;
  }

  /**
   * @throws IOException where there is no such resource
   */
  public InputStream openResource(final String path) throws IOException {
    return new FileInputStream(new File(root, path));
  }
}
