package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Application preference storage.
 * Values are written to Settings.System and to shared preferences; reads use shared
 * preferences and fall back to Settings.System when the stored value equals the default.
 */
public class PrefStore {

    private static volatile PrefStore instance;
    private static SettingsStore storage;
    private static Context appContext;

    private PrefStore(Context context) {
        appContext = context;
        storage = new SettingsStore(context);
    }

    public static PrefStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefStore.class) {
                if (instance == null) {
                    instance = new PrefStore(context);
                }
            }
        }
        return instance;
    }

    public boolean setInt(String key, int value) {
        try {
            Settings.System.putInt(appContext.getContentResolver(), key, value);
        } catch (Exception e) {
            if (AppConfig.LOGGING_ENABLED) {
                AppLogger.error(StringDecoder.decode("") + e.getMessage());
            }
        }
        return storage.writeInt(key, value);
    }

    public boolean setLong(String key, long value) {
        try {
            Settings.System.putLong(appContext.getContentResolver(), key, value);
        } catch (Exception e) {
            if (AppConfig.LOGGING_ENABLED) {
                AppLogger.error(StringDecoder.decode("") + e.getMessage());
            }
        }
        return storage.writeLong(key, value);
    }

    public boolean setString(String key, String value) {
        try {
            Settings.System.putString(appContext.getContentResolver(), key, value);
        } catch (Exception e) {
            if (AppConfig.LOGGING_ENABLED) {
                AppLogger.error(StringDecoder.decode("") + e.getMessage());
            }
        }
        return storage.writeString(key, value);
    }

    public int getInt(String key, int defaultValue) {
        int value = storage.readInt(key, defaultValue);
        if (value == defaultValue) {
            try {
                value = Settings.System.getInt(appContext.getContentResolver(), key, defaultValue);
            } catch (Exception e) {
                if (AppConfig.LOGGING_ENABLED) {
                    AppLogger.error(StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        return value;
    }

    public long getLong(String key, long defaultValue) {
        long value = storage.readLong(key, defaultValue);
        if (value == defaultValue) {
            try {
                value = Settings.System.getLong(appContext.getContentResolver(), key, defaultValue);
            } catch (Exception e) {
                if (AppConfig.LOGGING_ENABLED) {
                    AppLogger.error(StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        return value;
    }

    public String getString(String key, String defaultValue) {
        String value = storage.readString(key, defaultValue);
        if (value == defaultValue) {
            try {
                value = Settings.System.getString(appContext.getContentResolver(), key);
            } catch (Exception e) {
                if (AppConfig.LOGGING_ENABLED) {
                    AppLogger.error(StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        return value;
    }

    public static class SettingsStore {
        private static final String PREFS_FILE = StringDecoder.decode("");
        private SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        private SettingsStore(Context context) {
            // 0 -> MODE_PRIVATE
            prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
            editor = prefs.edit();
        }

        private boolean writeInt(String key, int value) {
            editor.putInt(key, value);
            return editor.commit();
        }

        private boolean writeLong(String key, long value) {
            editor.putLong(key, value);
            return editor.commit();
        }

        private boolean writeString(String key, String value) {
            editor.putString(key, value);
            return editor.commit();
        }

        private int readInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        private long readLong(String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        private String readString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }
}
