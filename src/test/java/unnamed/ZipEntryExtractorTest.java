/*
 * Checks that ZipEntryExtractor.extractEntry writes one zip entry at a time under a target folder.
 * The tests cover creating folders and files, and overwriting an existing file only when asked.
 * They also check that an entry whose path leads outside the target fails with IOException and
 * writes nothing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipEntryExtractorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes alternating names and texts; an odd count would index past the end. Closing the stream
     * before reading its bytes completes the archive.
     */
    private static ZipInputStream zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            out.putNextEntry(new ZipEntry(namesAndTexts[i]));
            out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
        }
        out.close();
        return new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void extractsFoldersAndFiles() throws IOException {
        File target = tmp.getRoot();
        // The three file entries all resolve to d/e/f.txt through "." segments, so later entries
        // hit a file that already exists.
        ZipInputStream zis = zip("d/", "", "d/e/f.txt", "one", "d/e/./f.txt", "two", "d/./e/f.txt", "three");
        assertTrue(ZipEntryExtractor.extractEntry(zis.getNextEntry(), zis, target, false));
        assertTrue(new File(target, "d").isDirectory());
        assertTrue(ZipEntryExtractor.extractEntry(zis.getNextEntry(), zis, target, false));
        assertEquals("one", read(new File(target, "d/e/f.txt")));
        // The file exists and overwrite is false, so the call returns false and "one" stays.
        assertFalse(ZipEntryExtractor.extractEntry(zis.getNextEntry(), zis, target, false));
        assertEquals("one", read(new File(target, "d/e/f.txt")));
        // With overwrite true the third same-path entry replaces the content.
        assertTrue(ZipEntryExtractor.extractEntry(zis.getNextEntry(), zis, target, true));
        assertEquals("three", read(new File(target, "d/e/f.txt")));
    }

    @Test
    public void refusesAnEntryOutsideTheTarget() throws IOException {
        File target = tmp.newFolder("out");
        // "../x" resolves to the parent of out, outside the target.
        ZipInputStream zis = zip("../x", "evil");
        try {
            ZipEntryExtractor.extractEntry(zis.getNextEntry(), zis, target, true);
            fail();
        } catch (IOException expected) {
            // The refusal happens before any write, so nothing appears beside the target.
            assertFalse(new File(tmp.getRoot(), "x").exists());
        }
    }
}
