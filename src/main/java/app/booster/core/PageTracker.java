package app.booster.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's module logging: getLogger hands out a Logger for a module name, whose lines go to logcat and to every
 * registered BaseLogger (such as the log files of the feedback screen) that takes the module's tag and level.
 */
public final class PageTracker {
    private static final List<BaseLogger> loggers = new CopyOnWriteArrayList<>();

    private PageTracker() {
    }

    /** Adds a log output; its isLoggable decides which lines it gets. */
    public static void register(BaseLogger logger) {
        loggers.add(logger);
    }

    /** The logger of the module: its lines carry the module's name as their tag. */
    public static Logger getLogger(String name) {
        return new ModuleLogger(name);
    }

    private static void dispatch(int priority, String tag, String message, Throwable throwable) {
        for (BaseLogger logger : loggers) {
            if (logger.isLoggable(tag, priority)) {
                logger.log(priority, tag, message, throwable);
            }
        }
    }

    /** A log output of the registered kind. */
    public abstract static class BaseLogger {
        /** Whether lines of this tag and level (android.util.Log priority) go to this output. */
        public boolean isLoggable(String tag, int priority) {
            return true;
        }

        public abstract void log(int priority, String tag, String message, Throwable throwable);
    }

    private static final class ModuleLogger extends Logger {
        private final String name;

        ModuleLogger(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public void log(String format, String tag, String message) {
            super.log(format, tag, message);
            dispatch(Log.VERBOSE, name, format(format, tag, message), null);
        }

        @Override
        public void debug(String format, String tag, String message) {
            super.debug(format, tag, message);
            dispatch(Log.DEBUG, name, format(format, tag, message), null);
        }

        @Override
        public void info(String format, String tag, String message) {
            super.info(format, tag, message);
            dispatch(Log.INFO, name, format(format, tag, message), null);
        }

        @Override
        public void warn(String format, String tag, String message) {
            super.warn(format, tag, message);
            dispatch(Log.WARN, name, format(format, tag, message), null);
        }

        @Override
        public void warn(Throwable throwable, String format, String tag, String message) {
            super.warn(throwable, format, tag, message);
            dispatch(Log.WARN, name, format(format, tag, message), throwable);
        }

        @Override
        public void error(Throwable throwable, String format, String tag, String message) {
            super.error(throwable, format, tag, message);
            dispatch(Log.ERROR, name, format(format, tag, message), throwable);
        }

        private static String format(String format, String tag, String message) {
            if (format == null || format.isEmpty()) {
                return tag + ": " + message;
            }
            return String.format(format, tag, message);
        }
    }
}
