package unnamed;

/**
 * The logger named "", with no parent.
 */
public class RootLogger extends Logger {
    public RootLogger(LoggingSwitch loggingSwitch, LogLevel level, LogHandler[] handlers) {
        super(loggingSwitch, "", level, handlers);
    }

    public Logger getParent() {
        return null;
    }
}
