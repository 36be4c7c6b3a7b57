/*
 * Writes one entry of a zip stream under a target directory. The entry's path is resolved and
 * checked to stay inside the target before anything is written. Directories are created, and files
 * are copied byte by byte from the stream. The result is false only when the file exists and
 * replace is off, and the stream's current entry is closed in every case, errors included.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipEntryExtractor {

  public static boolean extractEntry(final ZipEntry entry, final ZipInputStream zis, final File target, final boolean replace) throws IOException {
    try {
      File entryFile = new File(target, entry.getName());
      if (!isWithin(new File(target, ""), entryFile)) {
        throw new IOException("Zip entry outside of target directory: " + entry.getName());
      }
      if (entry.isDirectory()) {
        FileUtil.createDirectory(entryFile);
      } else {
        if (entryFile.exists()) {
          if (replace) {
            FileUtil.deleteFile(entryFile);
          } else {
            // file exists and we should not replace it
            return false;
          }
        } else {
          FileUtil.prepareFile(entryFile);
        }
        OutputStream extracted = new FileOutputStream(entryFile);
        try {
          int b;
          while ((b = zis.read()) != -1) {
            extracted.write(b);
          }
          extracted.flush();
        } finally {
          StreamUtil.closeQuietly(extracted);
        }
      }
      return true;
    } finally {
      zis.closeEntry();
    }
  }

  private static boolean isWithin(final File base, final File file) throws IOException {
    String basePath = base.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    if (filePath.equals(basePath)) {
      return true;
    }
    // A separator is appended so that a sibling such as /out2 does not pass as being inside /out.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return filePath.startsWith(prefix);
  }

  private ZipEntryExtractor() {
  }
}
