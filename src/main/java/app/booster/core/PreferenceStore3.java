/*
 * Typed get, set and remove helpers over an Android SharedPreferences that the subclass supplies
 * through getPreferences. getPrefs caches that instance while isCachingEnabled returns true. Every
 * write opens an editor and ends with apply, which updates memory at once and persists in the
 * background.
 */
package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public abstract class  PreferenceStore3 {

  private static final String DEFAULT_PREFS_NAME = StringDecoder.decode("");
  private SharedPreferences cachedPrefs;

  public abstract SharedPreferences getPreferences();

  public boolean isCachingEnabled() {
    return true;
  }

  /**
   * Opens app-private preferences by name; the cache flag is not used here.
   */
  public SharedPreferences openPrefs(
      @NonNull Context context, @NonNull final String prefsName, boolean cache) {
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  private SharedPreferences getPrefs() {
    // With caching off, the cache is dropped and getPreferences is called on every access, so a
    // subclass can switch stores between calls.
    if (!isCachingEnabled()) {
      cachedPrefs = null;
      return getPreferences();
    }
    if (cachedPrefs == null) {
      cachedPrefs = getPreferences();
    }
    return cachedPrefs;
  }

  public void clearAll() {
    getPrefs().edit().clear().apply();
  }

  public boolean hasKey(String key) {
    return getPrefs().contains(key);
  }

  /**
   * Getters return the given default when the key is absent.
   */
  public boolean getBoolean2(String key, boolean boolValue) {
    return getPrefs().getBoolean(key, boolValue);
  }

  public float getFloat3(String key, float floatValue) {
    return getPrefs().getFloat(key, floatValue);
  }

  public int getInt3(String key, int intValue) {
    return getPrefs().getInt(key, intValue);
  }

  public long getLong3(String key, long longValue) {
    return getPrefs().getLong(key, longValue);
  }

  public String getString3(String key, String stringValue) {
    return getPrefs().getString(key, stringValue);
  }

  public Set<String> getStringSet2(String key, Set<String> set) {
    return getPrefs().getStringSet(key, set);
  }

  public void setBoolean(String key, boolean boolValue) {
    getPrefs().edit().putBoolean(key, boolValue).apply();
  }

  public void setFloat(String key, float floatValue) {
    getPrefs().edit().putFloat(key, floatValue).apply();
  }

  public void setInt(String key, int intValue) {
    getPrefs().edit().putInt(key, intValue).apply();
  }

  public void setLong(String key, long longValue) {
    getPrefs().edit().putLong(key, longValue).apply();
  }

  public void setString(String key, String stringValue) {
    getPrefs().edit().putString(key, stringValue).apply();
  }

  public void setStringSet(String key, Set<String> set) {
    // A null set is stored as an empty set.
    if (set == null) set = new HashSet<String>();
    getPrefs().edit().putStringSet(key, set).apply();
  }

  public void removeKey(String key) {
    getPrefs().edit().remove(key).apply();
  }

  public void removeKeys(String... keys) {
    // All removals share one editor and one apply, so they land together; passing no keys still
    // applies an empty edit.
    var editor = getPrefs().edit();
    for (var key : keys) {
      editor.remove(key);
    }
    editor.apply();
  }
}
