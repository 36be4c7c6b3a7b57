package unnamed;

public interface LogHandler {
    /**
     * Takes one record: its level, the name of the logger it was logged on, the message and the
     * throwable, which may be null.
     */
    void publish(LogLevel level, String loggerName, String message, Throwable thrown);
}
