package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static final String TAG = StringDecoder.a("");
    private static final String PREFS_NAME = StringDecoder.a("");
    private static final String KEY_TYPE2_START = StringDecoder.a("");
    private static final String KEY_TYPE2_START_ALT = StringDecoder.a("");
    private static final String KEY_TYPE1_START = StringDecoder.a("");
    private static final String KEY_TYPE1_START_ALT = StringDecoder.a("");
    private static final String KEY_TYPE2_END = StringDecoder.a("");
    private static final String KEY_TYPE2_END_ALT = StringDecoder.a("");
    private static final String KEY_TYPE1_END = StringDecoder.a("");
    private static final String KEY_TYPE1_END_ALT = StringDecoder.a("");
    private static final String KEY_COUNT = StringDecoder.a("");
    private static final String KEY_OPTED_IN = StringDecoder.a("");
    private static final String KEY_TIMESTAMP = StringDecoder.a("");
    private static final String KEY_FIRST_RUN_TIME = StringDecoder.a("");
    private static final String KEY_SAVED_TIME = StringDecoder.a("");
    private static final String KEY_EXPIRY = StringDecoder.a("");
    private static final String KEY_LEGACY = StringDecoder.a("");
    private final String prefsName;
    private static final String KEY_PREFIX_A = StringDecoder.a("");
    private static final String PREFS_SUFFIX = StringDecoder.a("");
    private static SharedPreferences sharedPrefs;
    public static final String KEY_NOTIFY_ENABLED = StringDecoder.a("");
    private static final String KEY_ALT_A = StringDecoder.a("");
    private static final String KEY_LEVEL = StringDecoder.a("");
    private static final String KEY_NOTIFIED = StringDecoder.a("");
    private static final String KEY_LAST_CHECK = StringDecoder.a("");
    public static final String KEY_MODE = StringDecoder.a("");
    private static final String KEY_FLAG_G = StringDecoder.a("");
    private static final String KEY_FLAG_H = StringDecoder.a("");
    private static final String KEY_COMPLETED = StringDecoder.a("");
    private static final String KEY_LEVEL_ALT = StringDecoder.a("");
    private static final String KEY_X_LEVEL = StringDecoder.a("");
    private static final String KEY_Y_LEVEL = StringDecoder.a("");
    private static String KEY_PROCESS_TIME_A = StringDecoder.a("");
    private static String KEY_PROCESS_TIME_B = StringDecoder.a("");
    private static final String KEY_SESSION_TIME_A = StringDecoder.a("");
    private static String KEY_SESSION_TIME_B = StringDecoder.a("");
    private static String KEY_LEVEL_K = StringDecoder.a("");
    private static String KEY_FLAG_T = StringDecoder.a("");
    private static String KEY_FLAG_U = StringDecoder.a("");
    private static String KEY_COUNT_V = StringDecoder.a("");
    private static final String KEY_CHARGE_START_TIME = "charge_start_time";
    private static final String KEY_CHARGE_START_LEVEL = "charge_start_level";
    private static final String KEY_LAST_LOCK_SHOWN = "last_lock_shown_time";
    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 4;
    public static final int MODE_LOW = 3;
    public static final int MODE_HIGH = 5;
    private Context appContext;
    private SharedPreferences prefs;
    private static volatile SettingsStore INSTANCE = null;

    private SettingsStore(Context context) {
        this.appContext = context.getApplicationContext();
        sharedPrefs = this.appContext.getSharedPreferences(StringDecoder.a(""), 0);
        String packageName = this.appContext.getPackageName();
        if (StringDecoder.a("").equals(packageName)) {
            this.prefsName = StringDecoder.a("");
            return;
        }
        if (StringDecoder.a("").equals(packageName)) {
            this.prefsName = StringDecoder.a("");
        } else {
            this.prefsName = packageName + StringDecoder.a("");
        }
    }

    private void saveTimestamp(boolean z, long j) {
        SharedPreferences statePrefs = getStatePrefs();
        if (!z && !statePrefs.contains(KEY_TIMESTAMP)) {
            return;
        }
        if (j < 0) {
            j = System.currentTimeMillis();
        }
        long j2 = j;
        SharedPreferences.Editor edit = statePrefs.edit();
        if (z && SessionTracker.getInstance(appContext).getFirstSessionTime() <= 0) {
            SessionTracker.getInstance(this.appContext).setFirstSessionTime(j2);
            AppLifecycle.getInstance().reportMilestone(StringDecoder.a(""));
        }
        if (z) {
            edit.putLong(KEY_FIRST_RUN_TIME, j2);
        } else {
            j2 = 0;
        }
        if (Logger2.enabled) {
            Logger2.log(TAG, StringDecoder.a("") + j2);
        }
        edit.putLong(KEY_TIMESTAMP, j2).apply();
        AdConfig.getInstance(appContext).setLockScreensArmed(z);
    }

    public static SettingsStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (SettingsStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SettingsStore(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            synchronized (this) {
                if (this.prefs == null) {
                    this.prefs = this.appContext.getSharedPreferences(PREFS_NAME, 0);
                }
            }
        }
        return this.prefs;
    }

    public boolean isStarted() {
        return getTimestamp() > 0;
    }

    public boolean isOptedIn() {
        return getPrefs().getBoolean(KEY_OPTED_IN, false);
    }

    public boolean isNotifyEnabled() {
        return getPrefs().getBoolean(KEY_NOTIFY_ENABLED, true);
    }

    public boolean isCompleted() {
        return getPrefs().getBoolean(KEY_COMPLETED, false);
    }

    public void setLevel(int i) {
        // Values outside 0 and 3..5 fall back to 4
        if (i != 0 && i < 3 || i > 5) {
            i = 4;
        }
        if (getMode() != i) {
            getPrefs().edit().putInt(KEY_MODE, i).apply();
            AdConfig.getInstance(appContext).setLockScreenMode(i);
        }
    }

    public void recordLastCheck() {
        getPrefs().edit().putLong(KEY_LAST_CHECK, System.currentTimeMillis()).apply();
    }

    public void setCount(int i) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt(KEY_COUNT, i);
        edit.apply();
    }

    public void setExpiry(long j) {
        getPrefs().edit().putLong(KEY_EXPIRY, j).apply();
    }

    public void setNotified(boolean z) {
        getPrefs().edit().putBoolean(KEY_NOTIFIED, z).apply();
    }

    public void setSessionTimeA(long j) {
        sharedPrefs.edit().putLong(KEY_SESSION_TIME_A, j).apply();
    }

    public void setSavedTime(long j) {
        getPrefs().edit().putLong(KEY_SAVED_TIME, j).apply();
    }

    public void setLevelSetting(int i) {
        getPrefs().edit().putInt(KEY_LEVEL, i).apply();
    }

    public void setProcessTimeB(long j) {
        sharedPrefs.edit().putLong(KEY_PROCESS_TIME_B, j).apply();
    }

    public void setProcessTimeA(long j) {
        sharedPrefs.edit().putLong(KEY_PROCESS_TIME_A, j).apply();
    }

    public void setYLevel(int i) {
        getPrefs().edit().putInt(KEY_Y_LEVEL, i).apply();
    }

    public void setXLevel(int i) {
        getPrefs().edit().putInt(KEY_X_LEVEL, i).apply();
    }

    public void setFlagU(boolean z) {
        sharedPrefs.edit().putBoolean(KEY_FLAG_U, z).apply();
    }

    public void setLevelK(int i) {
        sharedPrefs.edit().putInt(KEY_LEVEL_K, i).apply();
    }

    public void setSessionTimeB(long j) {
        sharedPrefs.edit().putLong(KEY_SESSION_TIME_B, j).apply();
    }

    /** Records when the battery was plugged in and its level then. */
    public void setChargeStart(long time, int level) {
        getPrefs().edit().putLong(KEY_CHARGE_START_TIME, time).putInt(KEY_CHARGE_START_LEVEL, level).apply();
    }

    public long getChargeStartTime() {
        return getPrefs().getLong(KEY_CHARGE_START_TIME, 0);
    }

    public int getChargeStartLevel() {
        return getPrefs().getInt(KEY_CHARGE_START_LEVEL, 0);
    }

    public void setLastLockShownTime(long j) {
        getPrefs().edit().putLong(KEY_LAST_LOCK_SHOWN, j).apply();
    }

    public void setFlagT(boolean z) {
        sharedPrefs.edit().putBoolean(KEY_FLAG_T, z).apply();
    }

    public void markStarted(long j) {
        if (Logger2.enabled) {
            Logger2.log(TAG, StringDecoder.a("") + j);
        }
        saveTimestamp(true, j);
    }

    public void updateTimestamp(boolean z) {
        saveTimestamp(z, -1);
    }

    public void setOptedIn(boolean z) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(KEY_OPTED_IN, z);
        edit.apply();
    }

    public void setCountV(int i) {
        sharedPrefs.edit().putInt(KEY_COUNT_V, i).apply();
    }

    public void setNotifyEnabled(boolean z) {
        SharedPreferences.Editor edit = getPrefs().edit();
        updateTimestamp(z);
        edit.putBoolean(KEY_NOTIFY_ENABLED, z).apply();
    }

    public int getMode() {
        return getPrefs().getInt(KEY_MODE, 4);
    }

    public void setFlagH(boolean z) {
        getPrefs().edit().putBoolean(KEY_FLAG_H, z).apply();
    }

    public long getLastCheck() {
        return getPrefs().getLong(KEY_LAST_CHECK, 0);
    }

    public void setFlagG(boolean z) {
        getPrefs().edit().putBoolean(KEY_FLAG_G, z).apply();
    }

    public int getCount() {
        return getPrefs().getInt(KEY_COUNT, 0);
    }

    public void markCompleted() {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(KEY_COMPLETED, true);
        edit.apply();
    }

    public long[] getWindow(int i, boolean z) {
        SharedPreferences prefs = getPrefs();
        long[] jArr = {0, 0};
        if (i == 2) {
            if (z) {
                jArr[0] = prefs.getLong(KEY_TYPE2_START, 0);
                jArr[1] = prefs.getLong(KEY_TYPE2_END, 0);
            } else {
                jArr[0] = prefs.getLong(KEY_TYPE2_START_ALT, 0);
                jArr[1] = prefs.getLong(KEY_TYPE2_END_ALT, 0);
            }
        } else if (i == 1) {
            if (z) {
                jArr[0] = prefs.getLong(KEY_TYPE1_START, 0);
                jArr[1] = prefs.getLong(KEY_TYPE1_END, 0);
            } else {
                jArr[0] = prefs.getLong(KEY_TYPE1_START_ALT, 0);
                jArr[1] = prefs.getLong(KEY_TYPE1_END_ALT, 0);
            }
        }
        // The end value is stored in seconds
        jArr[1] = jArr[1] * 1000;
        return jArr;
    }

    public void setWindow(int i, boolean z, long j, long j2) {
        SharedPreferences.Editor edit = getPrefs().edit();
        long j3 = j2 / 1000;
        if (i == 2) {
            if (z) {
                edit.putLong(KEY_TYPE2_START, j);
                edit.putLong(KEY_TYPE2_END, j3);
            } else {
                edit.putLong(KEY_TYPE2_START_ALT, j);
                edit.putLong(KEY_TYPE2_END_ALT, j3);
            }
        } else if (i == 1) {
            if (z) {
                edit.putLong(KEY_TYPE1_START, j);
                edit.putLong(KEY_TYPE1_END, j3);
            } else {
                edit.putLong(KEY_TYPE1_START_ALT, j);
                edit.putLong(KEY_TYPE1_END_ALT, j3);
            }
        }
        edit.apply();
    }

    public Long getExpiry() {
        return Long.valueOf(getPrefs().getLong(KEY_EXPIRY, 0));
    }

    public SharedPreferences getStatePrefs() {
        return appContext.getSharedPreferences(prefsName, 0);
    }

    public long getSessionTimeA() {
        return sharedPrefs.getLong(KEY_SESSION_TIME_A, 0);
    }

    public long getSavedTime() {
        return getPrefs().getLong(KEY_SAVED_TIME, 0);
    }

    public int getLevel() {
        return getPrefs().getInt(KEY_LEVEL, 0);
    }

    public long getProcessTimeB() {
        return sharedPrefs.getLong(KEY_PROCESS_TIME_B, 0);
    }

    public long getProcessTimeA() {
        return sharedPrefs.getLong(KEY_PROCESS_TIME_A, 0);
    }

    public int getYLevel() {
        return getPrefs().getInt(KEY_Y_LEVEL, 0);
    }

    public int getXLevel() {
        return getPrefs().getInt(KEY_X_LEVEL, 0);
    }

    public boolean isFlagU() {
        return sharedPrefs.getBoolean(KEY_FLAG_U, false);
    }

    public int getLevelK() {
        return sharedPrefs.getInt(KEY_LEVEL_K, 0);
    }

    public long getSessionTimeB() {
        return sharedPrefs.getLong(KEY_SESSION_TIME_B, 0);
    }

    public boolean isFlagT() {
        return sharedPrefs.getBoolean(KEY_FLAG_T, false);
    }

    public long getFirstRunTime() {
        if (Logger2.enabled) {
            Logger2.log(TAG, StringDecoder.a("") + getStatePrefs().getLong(KEY_FIRST_RUN_TIME, 0));
        }
        return getStatePrefs().getLong(KEY_FIRST_RUN_TIME, 0);
    }

    public long getTimestamp() {
        if (Logger2.enabled) {
            Logger2.log(TAG, StringDecoder.a("") + getStatePrefs().getLong(KEY_TIMESTAMP, 0));
        }
        return getStatePrefs().getLong(KEY_TIMESTAMP, 0);
    }

    public int getCountV() {
        return sharedPrefs.getInt(KEY_COUNT_V, 0);
    }

    public boolean isFlagH() {
        return getPrefs().getBoolean(KEY_FLAG_H, false);
    }

    public boolean isFlagG() {
        return getPrefs().getBoolean(KEY_FLAG_G, false);
    }

    public boolean isNotified() {
        return getPrefs().getBoolean(KEY_NOTIFIED, true);
    }

    public boolean hasTimestampKey() {
        return getStatePrefs().contains(KEY_TIMESTAMP);
    }
}
