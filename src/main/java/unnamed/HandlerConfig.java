package unnamed;

/**
 * A handler to add to the logger of the given name.
 */
public class HandlerConfig {
    private final String loggerName;
    private final LogHandler handler;

    public HandlerConfig(String loggerName, LogHandler handler) {
        this.loggerName = loggerName;
        this.handler = handler;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public LogHandler getHandler() {
        return handler;
    }
}
