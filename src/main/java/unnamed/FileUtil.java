package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File system helpers that throw IOException where the file system refuses.
 */
public final class FileUtil {

    public static void createDirectory(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }

    public static void deleteFile(File file) throws IOException {
        if (!file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    /**
     * Makes the parent folders of the file.
     */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            createDirectory(parent);
        }
    }

    private FileUtil() {
    }
}
