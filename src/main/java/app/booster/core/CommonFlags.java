/*
 * Static logging gate: each method does nothing unless enabled is true, which it is not by
 * default. Otherwise it fetches the Logger that PageTracker returns for TAG. The tag-and-message
 * variants pass both as arguments to a fixed format string. verboseArgs passes the caller's own
 * format and arguments. The cause variants hand the Throwable to the logger ahead of the format.
 */
package app.booster.core;

public class CommonFlags {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Read on every call, so changing it affects the next log call.
     */
    public static boolean enabled = false;

    public static void verbose(String tag, String message) {
        if (enabled) {
            // The logger is fetched again on each call rather than kept in a field.
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            logger.log(format, tag, message);
        }
    }

    public static void verboseArgs(String format, Object... args) {
        if (enabled) {
            PageTracker.getLogger(TAG).log(format, args);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            logger.debug(format, tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            logger.info(format, tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            logger.warn(format, tag, message);
        }
    }

    public static void warnWithCause(String tag, String message, Throwable throwable) {
        if (enabled) {
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            // The Throwable goes first, before the format and its arguments.
            logger.warn(throwable, format, tag, message);
        }
    }

    public static void errorWithCause(String tag, String message, Throwable throwable) {
        if (enabled) {
            Logger logger = PageTracker.getLogger(TAG);
            String format = StringDecoder.decode("");
            logger.error(throwable, format, tag, message);
        }
    }
}
