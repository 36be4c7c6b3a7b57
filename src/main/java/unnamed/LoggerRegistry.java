/*
 * Keeps loggers in a dotted-name hierarchy under one root logger, creating them on demand and
 * linking each to its nearest existing ancestor. When a logger is created before its ancestors,
 * the missing ancestor names are recorded in pendingChildren, so creating an ancestor later
 * re-parents the waiting descendants. configure switches logging off, resets every named logger,
 * applies a batch of logger and root settings plus the stored handler configs, then switches
 * logging back on. Map changes happen under one monitor object, and one static instance is built
 * with no root handlers and then given a handler backed by its own handler config store.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Returns Logger instances that log messages via one or more LogHandler instances.
 */
public class LoggerRegistry {
    private static final LogLevel defaultLevel = LogLevel.DEFAULT;

    private static final LogHandler[] NO_HANDLERS = new LogHandler[0];

    /**
     * Built with an empty handler array; the static block then installs the default handler, which
     * needs this instance's handlerStore and so can only be wired after construction.
     */
    private static final LoggerRegistry INSTANCE = new LoggerRegistry(LogLevel.getRootLevel(), NO_HANDLERS);
    static {
        INSTANCE.installDefaultHandlers();
    }

    private final RootLogger rootLogger;
    /**
     * Name to logger; resetLoggers casts every value to NamedLogger, so the root logger is never
     * stored here and the empty name is answered separately.
     */
    private final Map loggersByName;
    private final PendingChildren pendingChildren;
    /**
     * Shared by the root and every named logger; configure turns it off while settings change.
     */
    private final LoggingSwitch enabledSwitch;
    private final HandlerConfigStore handlerStore;

    private final Object monitor;

    LoggerRegistry(LogLevel rootLevel, LogHandler[] rootHandlers) {
        this.loggersByName = new Hashtable();
        this.pendingChildren = new PendingChildren();
        this.enabledSwitch = new LoggingSwitch();
        this.handlerStore = new HandlerConfigStore();
        this.monitor = new Object();

        rootLogger = new RootLogger(enabledSwitch, rootLevel, rootHandlers);
    }

    public void setRootLevel(LogLevel logLevel) {
        rootLogger.setLevel(logLevel);
    }

    public void setHandlers(LogHandler[] handlers) {
        rootLogger.setHandlers(handlers);
    }

    public Logger getLogger(String name) {
        synchronized (monitor) {
            // A null name throws, while the empty name returns the root logger.
            if (name == null) {
                throw new IllegalArgumentException("Name must not be null or empty");
            }

            if (name.length() == 0) {
                return rootLogger;
            }

            // An unknown name gets a new logger at the default level with no handlers, already
            // linked into the hierarchy.
            Logger logger = findLogger(name);
            if (logger != null) {
                return logger;
            } else {
                return createLogger(name, defaultLevel, NO_HANDLERS);
            }
        }
    }

    public void configure(LoggerConfigurationBatch config) {
        if (config == null) {
            throw new IllegalArgumentException("LoggerConfigurationBatch must not be null");
        }

        // The finally block turns logging back on even if a step throws, so a failed configure
        // does not leave loggers switched off.
        synchronized (monitor) {
            try {
                enabledSwitch.setEnabled(false);
                // Existing loggers stay in the map and keep their identity; any the batch does not
                // mention end up at the default level with no handlers.
                resetLoggers();
                addConfiguredLoggers(config);
                setRootLevel(config.getRootLevel());
                setHandlers(config.getRootHandlers());
                // Runs last; getLogger creates any logger that a handler config names but the
                // batch did not.
                addHandlerConfigs(handlerStore);
            } finally {
                enabledSwitch.setEnabled(true);
            }
        }
    }

    void installDefaultHandlers() {
        setHandlers(new LogHandler[]{new ConfiguredLogHandler(handlerStore)});
    }

    private Logger findLogger(String name) {
        return (Logger) loggersByName.get(name);
    }

    private void addConfiguredLoggers(LoggerConfigurationBatch config) {
        for (Iterator it = config.getLoggerConfigurations(); it.hasNext();) {
            applyLoggerConfig((LoggerConfiguration) it.next());
        }
    }

    private void applyLoggerConfig(LoggerConfiguration config) {
        String name = config.getName();
        LogLevel level = config.getLevel();
        LogHandler[] handlers = config.getHandlers();

        synchronized (monitor) {
            Logger logger = findLogger(name);
            if (logger != null) {
                logger.setLevel(level);
                logger.setHandlers(handlers);
            } else {
                createLogger(name, level, handlers);
            }
        }
    }

    private NamedLogger createLogger(String name, LogLevel level, LogHandler[] handlers) {
        synchronized (monitor) {
            NamedLogger logger = new NamedLogger(enabledSwitch, name, level, handlers);
            // Registered first, then waiting descendants are adopted; attachToParent finally sets
            // this logger's own parent to its nearest existing ancestor or the root.
            loggersByName.put(name, logger);

            Vector children = pendingChildren.get(name);
            if (children != null) {
                adoptChildren(logger, children);
            }

            attachToParent(name, logger);

            return logger;
        }
    }

    private void addHandlerConfigs(HandlerConfigStore myConfigs) {
        HandlerConfig[] configs = myConfigs.getConfigs();
        for (int i = 0; i < configs.length; ++i) {
            HandlerConfig config = configs[i];
            String loggerName = config.getLoggerName();
            Logger logger = getLogger(loggerName);
            logger.addHandlerConfig(config);
        }
    }

    private void resetLoggers() {
        synchronized (monitor) {
            for (Iterator it = loggersByName.values().iterator(); it.hasNext();) {
                NamedLogger logger = (NamedLogger) it.next();
                logger.setLevel(defaultLevel);
                logger.setHandlers(NO_HANDLERS);
            }
        }
    }

    private void adoptChildren(NamedLogger parent, Vector children) {
        for (int i = 0; i < children.size(); ++i) {
            // Example: creating "a" while "a.b.c" sits under "a.b" leaves it there, since "a.b"
            // starts with "a"; creating "a.b" while "a.b.c" sits under "a" moves it under "a.b".
            NamedLogger child = (NamedLogger) children.elementAt(i);
            Logger childParent = child.getParent();
            if (childParent == rootLogger) {
                relinkLogger(parent, child);
            } else if (childParent instanceof NamedLogger) {
                // only re-link when the current parent is not already below the new parent
                if (!isChildOf(parent, childParent)) {
                    relinkLogger(parent, child);
                }
            }
        }
    }

    private boolean isChildOf(NamedLogger logger, Logger potentialChild) {
        // A plain string prefix test, not a per-segment one: "ab" also starts with "a" and so
        // counts as below "a".
        return potentialChild.getName().startsWith(logger.getName());
    }

    private void relinkLogger(NamedLogger parent, NamedLogger child) {
        // The child's old parent is handed to the new logger before the child is moved beneath it.
        parent.setParent(child.getParent());
        child.setParent(parent);
    }

    private void attachToParent(String name, NamedLogger logger) {
        // find first parent logger in hierarchy
        int lastSep = name.lastIndexOf('.');
        // A name without a dot is top level, so its parent is the root.
        if (lastSep < 0) {
            logger.setParent(rootLogger);
            return;
        }

        String parentName = name.substring(0, lastSep);
        if (attachToExistingParent(parentName, logger)) {
            return;
        }

        // Each missing ancestor name is recorded, so creating "a.b" or "a" later adopts "a.b.c"
        // even if it was linked to "a" or the root.
        pendingChildren.add(parentName, logger);

        // Walks up one segment at a time: for "a.b.c.d" it tries "a.b.c", then "a.b", then "a",
        // recording each missing name, and falls back to the root if none exists.
        while ((lastSep = parentName.lastIndexOf('.')) >= 0) {
            parentName = parentName.substring(0, lastSep);
            if (attachToExistingParent(parentName, logger)) {
                return;
            }
            pendingChildren.add(parentName, logger);
        }

        logger.setParent(rootLogger);
    }

    private boolean attachToExistingParent(String parentName, NamedLogger logger) {
        // Only the name map is searched, so the root logger is never found here.
        Logger parent = findLogger(parentName);
        if (parent != null) {
            logger.setParent(parent);
            return true;
        } else {
            return false;
        }
    }

    public static LoggerRegistry getInstance() {
        return INSTANCE;
    }
}
