/*
 * Built with the root's level and handlers, then filled through add with one LoggerConfiguration
 * per named logger, kept in the order added. getLoggerConfigurations returns a live Vector
 * iterator, so an add during a walk makes that iterator throw ConcurrentModificationException on
 * its next step.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

/**
 * The root's level and handlers, and the configuration of each named logger, applied together by
 * LoggerRegistry.configure.
 */
public class LoggerConfigurationBatch {
    private final LogLevel rootLevel;
    private final LogHandler[] rootHandlers;
    private final Vector configurations = new Vector();

    public LoggerConfigurationBatch(LogLevel rootLevel, LogHandler[] rootHandlers) {
        this.rootLevel = rootLevel;
        this.rootHandlers = rootHandlers;
    }

    public void add(LoggerConfiguration configuration) {
        configurations.addElement(configuration);
    }

    public LogLevel getRootLevel() {
        return rootLevel;
    }

    public LogHandler[] getRootHandlers() {
        return rootHandlers;
    }

    public Iterator getLoggerConfigurations() {
        return configurations.iterator();
    }
}
