/*
 * Holds one named logger's level and handlers for a LoggerConfigurationBatch. The handler array is
 * stored and returned as given, not copied.
 */
package unnamed;

public class LoggerConfiguration {
    private final String name;
    private final LogLevel level;
    private final LogHandler[] handlers;

    public LoggerConfiguration(String name, LogLevel level, LogHandler[] handlers) {
        this.name = name;
        this.level = level;
        this.handlers = handlers;
    }

    public String getName() {
        return name;
    }

    public LogLevel getLevel() {
        return level;
    }

    public LogHandler[] getHandlers() {
        return handlers;
    }
}
