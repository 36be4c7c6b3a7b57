/*
 * Exercises logger lookup and configuration: one logger per name, the root's output on standard
 * error, batch configuration of levels and handlers with reset, and loggers made before their
 * ancestors being attached to those ancestors later.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LoggerRegistryTest {
    /**
     * A private registry with the root level and no handlers, so tests that configure it leave the
     * shared instance alone.
     */
    private final LoggerRegistry registry = new LoggerRegistry(LogLevel.getRootLevel(), new LogHandler[0]);

    /**
     * Builds one handler that records each call as level, name and message separated by spaces,
     * ignoring the throwable.
     */
    private static LogHandler[] into(List<String> records) {
        return new LogHandler[]{(level, name, message, thrown) -> records.add(level + " " + name + " " + message)};
    }

    @Test
    public void givesOneLoggerPerName() {
        LoggerRegistry shared = LoggerRegistry.getInstance();
        // Repeated lookups return the same instance; the root is named "" with no parent, and the
        // class-based lookup uses the fully qualified class name.
        assertSame(shared.getLogger("a.b"), shared.getLogger("a.b"));
        assertEquals("", shared.getLogger("").getName());
        assertNull(shared.getLogger("").getParent());
        assertSame(shared.getLogger(LoggerRegistryTest.class.getName()), Logger.getLogger(LoggerRegistryTest.class));
        try {
            // A null name is refused with IllegalArgumentException.
            shared.getLogger(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void rootHandlerWritesToStandardError() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is swapped for an in-memory stream and restored in finally, so a failed
        // step cannot leave it redirected.
        System.setErr(new PrintStream(out, true));
        try {
            Logger logger = LoggerRegistry.getInstance().getLogger("fresh.logger");
            logger.warn("disc ejected");
            logger.error("read failed", new IllegalStateException("bad sector"));
        } finally {
            System.setErr(err);
        }
        // Lines are split on any line break; after the error line comes the exception's string
        // form and then a stack frame beginning with "at".
        String[] lines = out.toString().split("\\R");
        assertEquals("WARN fresh.logger: disc ejected", lines[0]);
        assertEquals("ERROR fresh.logger: read failed", lines[1]);
        assertEquals("java.lang.IllegalStateException: bad sector", lines[2]);
        assertTrue(lines[3].trim().startsWith("at "));
    }

    @Test
    public void configureSetsLevelsAndHandlersAndResets() {
        List<String> root = new ArrayList<>(), a = new ArrayList<>();
        Logger ab = registry.getLogger("a.b");
        // The root is at DEBUG while "a" is at ERROR with its own handler, so a.b's warning is
        // dropped and its error reaches both a's handler and the root's.
        LoggerConfigurationBatch batch = new LoggerConfigurationBatch(LogLevel.DEBUG, into(root));
        batch.add(new LoggerConfiguration("a", LogLevel.ERROR, into(a)));
        registry.configure(batch);
        ab.warn("w");
        ab.error("e", null);
        assertEquals(Arrays.asList("ERROR a.b e"), a);
        assertEquals(Arrays.asList("ERROR a.b e"), root);

        // A second batch that names no loggers resets "a": its handler gets nothing more, and a.b
        // now inherits DEBUG from the root.
        registry.configure(new LoggerConfigurationBatch(LogLevel.DEBUG, into(root)));
        ab.debug("d");
        assertEquals(1, a.size());
        assertEquals("DEBUG a.b d", root.get(1));
    }

    @Test
    public void loggerMadeBeforeItsParentEndsUpUnderIt() {
        List<String> root = new ArrayList<>();
        registry.configure(new LoggerConfigurationBatch(LogLevel.DEBUG, into(root)));
        // x.y.z is made before x.y; once x.y exists it must become x.y.z's parent, so the level
        // set on x.y governs x.y.z.
        Logger xyz = registry.getLogger("x.y.z");
        Logger xy = registry.getLogger("x.y");
        assertSame(xy, xyz.getParent());
        xy.setLevel(LogLevel.ERROR);
        xyz.warn("hidden");
        assertTrue(root.isEmpty());

        // Here p is made after p.q.r and p.q never exists, so p.q.r must hang directly under p and
        // take its ERROR level.
        Logger pqr = registry.getLogger("p.q.r");
        registry.getLogger("p").setLevel(LogLevel.ERROR);
        pqr.warn("hidden");
        assertTrue(root.isEmpty());
    }
}
