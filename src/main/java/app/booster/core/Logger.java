/*
 * Wraps android.util.Log behind the static debug flag, which starts from AppConfig.DEBUG_ENABLED
 * and can be changed at run time. Static methods log under the caller's tag, while instance
 * methods log under the name given at construction and build their text with format. Gated calls
 * are dropped while the flag is off; the static w and the instance info, warn and error calls log
 * regardless.
 */
package app.booster.core;

import android.util.Log;

/**
 * Tagged logcat logging. The static forms serve the ad and app code; an instance, handed out by
 * PageTracker.getLogger, formats "format, tag, message" triples for one module.
 */
public class Logger {
    /**
     * Public and mutable: setting it false silences every gated call in this class at once.
     */
    public static boolean debug = AppConfig.DEBUG_ENABLED;

    private final String name;

    public Logger(String name) {
        this.name = name;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    /**
     * String.format runs only while the flag is on, so a format that does not match its arguments
     * throws only then.
     */
    public static void i(String tag, String format, Object... args) {
        if (debug) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (debug) {
            Log.v(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void log(String format, Object... args) {
        if (debug) {
            Log.v(name, String.format(format, args));
        }
    }

    /**
     * A call such as log("%s=%s", "a", "b") binds to this fixed-arity overload rather than the
     * varargs one and produces "a=b"; with a null format it produces "a: b".
     */
    public void log(String format, String tag, String message) {
        if (debug) {
            Log.v(name, format(format, tag, message));
        }
    }

    public void debug(String format, String tag, String message) {
        if (debug) {
            Log.d(name, format(format, tag, message));
        }
    }

    /**
     * Unlike log and debug, this is not gated by the debug flag.
     */
    public void info(String format, String tag, String message) {
        Log.i(name, format(format, tag, message));
    }

    public void warn(String format, String tag, String message) {
        Log.w(name, format(format, tag, message));
    }

    public void warn(Throwable throwable, String format, String tag, String message) {
        Log.w(name, format(format, tag, message), throwable);
    }

    public void error(Throwable throwable, String format, String tag, String message) {
        Log.e(name, format(format, tag, message), throwable);
    }

    /**
     * A null or empty format gives "tag: message", e.g. format(null, "Ad", "loaded") returns "Ad:
     * loaded". Otherwise, tag and message fill the format's first two arguments in order.
     */
    private static String format(String format, String tag, String message) {
        if (format == null || format.isEmpty()) {
            return tag + ": " + message;
        }
        return String.format(format, tag, message);
    }
}
