/*
 * A Logger whose parent is set after construction; until setParent runs it is null, which ends the
 * level and handler walks here.
 */
package unnamed;

public class NamedLogger extends Logger {
    private volatile Logger parent;

    public NamedLogger(LoggingSwitch loggingSwitch, String name, LogLevel level, LogHandler[] handlers) {
        super(loggingSwitch, name, level, handlers);
    }

    public Logger getParent() {
        return parent;
    }

    public void setParent(Logger parent) {
        this.parent = parent;
    }
}
