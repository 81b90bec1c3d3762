package app.booster.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.app.booster.app.BoostApplication;

import java.util.HashSet;
import java.util.Set;

public class AppPreferences {
    public static final int DEFAULT_VALUE = 4;
    private static final AppPreferences instance = new AppPreferences(BoostApplication.getInstance());
    private final Application application;
    private final SharedPreferences preferences;

    private AppPreferences(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences(StringDecoder.a(""), Context.MODE_PRIVATE);
    }


    public void setString(String str, String str2) {
        this.preferences.edit().putString(str, str2).apply();
    }

    public void removeValue(String str) {
        this.preferences.edit().remove(str).apply();
    }

    public void setIntValue(String str, int i) {
        preferences.edit().putInt(str, i).apply();
    }

    public void setStringDirect(String str, String str2) {
        SharedPreferences.Editor appPrefEditor = this.preferences.edit();
        appPrefEditor.putString(str, str2);
        appPrefEditor.apply();
    }

    public static void removeKey(Context context, String str) {
        prefsFor(context).edit().remove(str).apply();
    }

    public void setBooleanResource(@StringRes int i, int i2) {
        preferences.edit().putBoolean(this.application.getString(i),
                this.application.getResources().getBoolean(i2)).apply();
    }

    public void setBooleanValue(String str, boolean z) {
        preferences.edit().putBoolean(str, z).apply();
    }

    public static void saveTimestamp(Context context, String str) {
        prefsFor(context).edit().putLong(str, System.currentTimeMillis()).apply();
    }

    public static void resetTimestamp(Context context, String str) {
        prefsFor(context).edit().putLong(str, 0L).apply();
    }

    public void setFirstRunFlag(boolean firstRunFlag) {
        preferences.edit().putBoolean(StringDecoder.a(""), firstRunFlag).apply();
    }

    public void setStoredCount(int count) {
        preferences.edit().putInt(StringDecoder.a(""), count).apply();
    }

    private static SharedPreferences prefsFor(Context context) {
        return context.getSharedPreferences(StringDecoder.a(""), Context.MODE_PRIVATE);
    }

    public void setTimestampNow() {
        preferences.edit().putLong(StringDecoder.a(""), System.currentTimeMillis()).apply();
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public static long getLongFor(Context context, String str) {
        return prefsFor(context).getLong(str, 0L);
    }

    public static Set<String> getAllKeys(Context context) {
        return new HashSet<>(prefsFor(context).getAll().keySet());
    }

    public void setNameValue(String name) {
        preferences.edit().putString(StringDecoder.a(""), name).apply();
    }

    public void setMarkerValue(int marker) {
        preferences.edit().putInt(StringDecoder.a(""), marker).apply();
    }

    public static boolean hasAnyKeys(Context context) {
        return prefsFor(context).getAll().keySet().size() != 0;
    }

    public void setIndexValue(int index) {
        preferences.edit().putInt(StringDecoder.a(""), index).apply();
    }

    public void incrementCounter() {
        int current = getCounter();
        preferences.edit().putInt(StringDecoder.a(""), current + 1).apply();
    }

    public void resetCounter() {
        preferences.edit().putInt(StringDecoder.a(""), 0).apply();
    }

    public boolean getBooleanValue(String key, boolean defaultVal) {
        return preferences.getBoolean(key, defaultVal);
    }

    public boolean getBooleanFlag(String key, boolean defaultVal) {
        return preferences.getBoolean(key, defaultVal);
    }

    public boolean isFirstRun() {
        return preferences.getBoolean(StringDecoder.a(""), true);
    }

    public int getStoredCount() {
        return preferences.getInt(StringDecoder.a(""), 0);
    }

    public int getCounter() {
        return preferences.getInt(StringDecoder.a(""), 0);
    }

    public long getTimestamp() {
        return preferences.getLong(StringDecoder.a(""), 0);
    }

    public String getNameValue() {
        return preferences.getString(StringDecoder.a(""), "");
    }

    public int getMarkerValue() {
        return preferences.getInt(StringDecoder.a(""), 1);
    }

    public int getIndexValue() {
        return preferences.getInt(StringDecoder.a(""), 0);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultVal) {
        return getBooleanFlag(key, defaultVal);
    }

    public int getIntValue(String str, int i) {
        return this.preferences.getInt(str, i);
    }

    public Integer getIntOrNull(String str) {
        try {
            return Integer.parseInt(getStringOrNull(str));
        } catch (Exception unused) {
            return null;
        }
    }

    public String getStringByResource(@StringRes int i, @StringRes int i2) {
        String string = this.application.getString(i);
        return this.preferences.contains(string) ? this.preferences.getString(string, null) : this.application.getString(i2);
    }

    public String getStringOrNull(String str) {
        return this.preferences.getString(str, null);
    }

    public String getStringWithDefault(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    public void putValue(String str, Object obj) {
        SharedPreferences.Editor appPrefEditor = this.preferences.edit();
        if (obj instanceof String) {
            appPrefEditor.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            appPrefEditor.putInt(str, (Integer) obj);
        } else if (obj instanceof Boolean) {
            appPrefEditor.putBoolean(str, (Boolean) obj);
        } else if (obj instanceof Float) {
            appPrefEditor.putFloat(str, (Float) obj);
        } else if (obj instanceof Long) {
            appPrefEditor.putLong(str, (Long) obj);
        } else {
            throw new IllegalArgumentException(StringDecoder.a(""));
        }

        appPrefEditor.apply();
    }

    public Set<String> getStringSetS() {
        return new HashSet<>(preferences.getStringSet(StringDecoder.a(""), new HashSet<String>()));
    }
}
