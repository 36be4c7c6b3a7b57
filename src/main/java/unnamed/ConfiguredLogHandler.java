package unnamed;

/**
 * The root logger's default handler: writes each record as one line to System.err, followed by the
 * throwable's stack trace. The registry attaches the store's handler configurations to their
 * loggers; this handler only writes.
 */
public class ConfiguredLogHandler implements LogHandler {

    public ConfiguredLogHandler(HandlerConfigStore store) {
    }

    public void publish(LogLevel level, String loggerName, String message, Throwable thrown) {
        System.err.println(new StringBuffer().append(level).append(' ').append(loggerName)
                .append(": ").append(message).toString());
        if (thrown != null) {
            thrown.printStackTrace(System.err);
        }
    }
}
