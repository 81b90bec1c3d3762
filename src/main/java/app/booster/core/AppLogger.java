package app.booster.core;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class AppLogger {
    private static final String TAG = StringDecoder.decode("");
    private static boolean enabled = true;

    public static void logInfoDefaultTag(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void logErrorDefaultTag(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void logErrorFixedTag(String message) {
        if (enabled) {
            Log.e(StringDecoder.decode(""), message);
        }
    }

    public static void logWarnDefaultTag(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public static void logWarnWithTag(String tag, String message){
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void logError(String message) {
        logErrorDefaultTag(message);
    }
    public static void reportError(String message) {
        logError(message);
    }

	public static String stackTraceOf(Throwable tr) {
		if (tr == null) {
			return "";
		}
		Throwable t = tr;
		do {
			if (t instanceof UnknownHostException) {
				return "";
			}
		} while ((t = t.getCause()) != null);
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		return sw.toString();
	}

	private static void log(int priority, String message) {
		String file = StringDecoder.decode("");
		String method = StringDecoder.decode("");
		int line = -1;

		if (AppConfig.isTestMode) {
			StackTraceElement element = new Throwable().getStackTrace()[2];
			if (element != null) {
				file = element.getFileName();
				line = element.getLineNumber();
				method = element.getMethodName();
				if (file != null && file.length() > 5) {
					file = file.substring(0, file.length() - 5);
				}
			}
		}

		StringDecoder.decode("");
		String content;
		StringBuilder sb = builderHolder.get();
		if (sb == null) {
			sb = new StringBuilder();
			builderHolder.set(sb);
		}

		synchronized (AppLogger.class) {
			sb.setLength(0);
			sb.append(StringDecoder.decode(""));
			sb.append(sequence);
			sb.append(StringDecoder.decode(""));
			sb.append(file);
			sb.append(':');
			sb.append(line);
			sb.append('.');
			sb.append(method);
			sb.append(StringDecoder.decode(""));
			sb.append(message);
			content = sb.toString();

			sequence++;
		}

		switch (priority) {
			case LEVEL_INFO:
				Log.i(StringDecoder.decode(""), content);
				break;
			case LEVEL_DEBUG:
				Log.d(StringDecoder.decode(""), content);
				break;
			case LEVEL_ERROR:
				Log.e(StringDecoder.decode(""), content);
				break;
		}
	}

	public static void info(String message) {
		if (minLevel != -1 && minLevel != LEVEL_INFO) {
			return;
		}
		log(LEVEL_INFO, message);
	}

	public static void info(String message, Throwable tr) {
		if (minLevel != -1 && minLevel != LEVEL_INFO) {
			return;
		}
		log(LEVEL_INFO, message + "\n" + stackTraceOf(tr));
	}

	public static void debug(String message) {
		if (minLevel != -1 && minLevel != LEVEL_INFO && minLevel != LEVEL_DEBUG) {
			return;
		}
		log(LEVEL_DEBUG, message);
	}

	public static void debug(String message, Throwable tr) {
		if (minLevel != -1 && minLevel != LEVEL_INFO && minLevel != LEVEL_DEBUG) {
			return;
		}
		log(LEVEL_DEBUG, message + "\n" + stackTraceOf(tr));
	}

	public static void warn(String message) {
		logWarnDefaultTag(message);
	}

	public static void error(String message) {
		if (minLevel != -1 && minLevel != LEVEL_INFO && minLevel != LEVEL_DEBUG && minLevel != LEVEL_ERROR) {
			return;
		}
		log(LEVEL_ERROR, message);
	}

	public static void error(String message, Throwable tr) {
		if (minLevel != -1 && minLevel != LEVEL_INFO && minLevel != LEVEL_DEBUG && minLevel != LEVEL_ERROR) {
			return;
		}
		log(LEVEL_ERROR, message + "\n" + stackTraceOf(tr));
	}

	public static final int LEVEL_INFO = 0;
	public static final int LEVEL_DEBUG = 1;
	public static final int LEVEL_ERROR = 2;
	public static final int LEVEL_NONE = 3;

	public static final int LEVEL_ALL = -1;

	public static int minLevel = AppConfig.DEBUG_ENABLED ? LEVEL_ALL : LEVEL_ERROR;

	private static int sequence = 0;

	public static ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<StringBuilder>();
}
