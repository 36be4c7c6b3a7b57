package unnamed;

/**
 * The ordered levels a logger logs at. DEFAULT means "take the parent's level".
 */
public final class LogLevel {
    public static final LogLevel DEFAULT = new LogLevel("DEFAULT", -1);
    public static final LogLevel DEBUG = new LogLevel("DEBUG", 0);
    public static final LogLevel WARN = new LogLevel("WARN", 1);
    public static final LogLevel ERROR = new LogLevel("ERROR", 2);

    private final String name;
    private final int value;

    private LogLevel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The level the root logger starts with.
     */
    public static LogLevel getRootLevel() {
        return WARN;
    }

    boolean isAtLeast(LogLevel level) {
        return value >= level.value;
    }

    public String toString() {
        return name;
    }
}
