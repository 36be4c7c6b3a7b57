/*
 * Nothing is cached: each getFile call asks the resolver again, and its MalformedURLException
 * passes through.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;

/**
 * The widget for the file its label names.
 */
public class FileWidget implements Widget {
    private final PathResolver resolver;
    private final String label;

    public FileWidget(PathResolver resolver, String label) {
        this.resolver = resolver;
        this.label = label;
    }

    public File getFile() throws MalformedURLException {
        return resolver.resolve(label);
    }
}
