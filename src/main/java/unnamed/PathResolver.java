package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Resolves URL fragments against a root folder.
 */
public class PathResolver {
    private final File root;

    public PathResolver(File root) {
        this.root = root;
    }

    /**
     * @throws MalformedURLException for a fragment that is no valid URL, such as one with an
     *                               unknown scheme
     */
    public File resolve(String urlFragment) throws MalformedURLException {
        URL base = new URL("file:" + root.getAbsolutePath() + "/");
        return new File(new URL(base, urlFragment).getPath());
    }
}
