/*
 * debug, warn and error all funnel into log, which checks the shared LoggingSwitch and the
 * effective level, then walks the parent chain publishing to each logger's handlers. getLogger
 * asks the LoggerRegistry singleton for the logger named after the class, and subclasses supply
 * the parent link. The level and the handler array are volatile and replaced whole, so a record in
 * flight sees either the old array or the new one.
 */
package unnamed;

/**
 * A named logger. A record goes out while logging is switched on and its level is at or above the
 * logger's effective level, to the handlers of this logger and of each ancestor up to the root.
 */
public abstract class Logger {
    private final LoggingSwitch loggingSwitch;
    private final String name;
    private volatile LogLevel level;
    private volatile LogHandler[] handlers;

    Logger(LoggingSwitch loggingSwitch, String name, LogLevel level, LogHandler[] handlers) {
        this.loggingSwitch = loggingSwitch;
        this.name = name;
        this.level = level;
        this.handlers = handlers;
    }

    public static Logger getLogger(Class c) {
        return LoggerRegistry.getInstance().getLogger(c.getName());
    }

    public String getName() {
        return name;
    }

    public abstract Logger getParent();

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setHandlers(LogHandler[] handlers) {
        this.handlers = handlers;
    }

    /**
     * Builds a longer array and swaps it in rather than changing the old one, so a log call
     * already looping over the old array is unaffected. It is synchronized so two concurrent adds
     * cannot lose one.
     */
    public synchronized void addHandlerConfig(HandlerConfig config) {
        LogHandler[] more = new LogHandler[handlers.length + 1];
        System.arraycopy(handlers, 0, more, 0, handlers.length);
        more[handlers.length] = config.getHandler();
        handlers = more;
    }

    public void debug(String message) {
        log(LogLevel.DEBUG, message, null);
    }

    public void warn(String message) {
        log(LogLevel.WARN, message, null);
    }

    public void error(String message, Throwable thrown) {
        log(LogLevel.ERROR, message, thrown);
    }

    private void log(LogLevel recordLevel, String message, Throwable thrown) {
        // The switch comes first, so turning it off silences every logger whatever its level.
        // Example: with an effective level of WARN (1), DEBUG (0) fails isAtLeast and is dropped,
        // while WARN and ERROR pass.
        if (!loggingSwitch.isEnabled() || !recordLevel.isAtLeast(getEffectiveLevel())) {
            return;
        }
        // The level is checked only here, so an ancestor set to ERROR still publishes a WARN
        // record that passed this logger. Each logger's array is read once, so a swap mid-loop
        // does not affect it.
        for (Logger logger = this; logger != null; logger = logger.getParent()) {
            LogHandler[] targets = logger.handlers;
            for (int i = 0; i < targets.length; i++) {
                // Every handler gets this logger's name, not the name of the ancestor that holds
                // the handler.
                targets[i].publish(recordLevel, name, message, thrown);
            }
        }
    }

    private LogLevel getEffectiveLevel() {
        Logger logger = this;
        // DEFAULT defers upward, and the walk stops at the first logger with another level or at
        // the top. A top logger left at DEFAULT (-1) returns it, and then every record passes,
        // since all record levels are at least -1.
        while (logger.level == LogLevel.DEFAULT && logger.getParent() != null) {
            logger = logger.getParent();
        }
        return logger.level;
    }
}
