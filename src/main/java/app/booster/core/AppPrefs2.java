package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scan and monitor settings: the last running-app snapshot, the pending security notice, and the JSON
 * configs of the clean reminder and Wi-Fi monitor.
 */
public final class AppPrefs2 {
    private static final String FILE = "app_prefs2";

    private AppPrefs2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getTimeC(Context context) {
        return prefs(context).getLong("mem_snapshot_time", 0L);
    }

    public static void setTimeC(Context context, long time) {
        prefs(context).edit().putLong("mem_snapshot_time", time).apply();
    }

    /** The packages of the last memory snapshot, in their order. */
    public static List<String> getStoredList(Context context) {
        String joined = prefs(context).getString("mem_snapshot", "");
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(joined.split("\n")));
    }

    public static void saveList(Context context, List<String> packages) {
        prefs(context).edit().putString("mem_snapshot", String.join("\n", packages)).apply();
    }

    public static boolean isNotifyPending(Context context) {
        return prefs(context).getBoolean("security_notify_pending", false);
    }

    public static void setNotifyPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("security_notify_pending", pending).apply();
    }

    public static long getLastNotifyTime(Context context) {
        return prefs(context).getLong("wifi_last_notify_time", 0L);
    }

    /** The Wi-Fi monitor's JSON config, or null when none was received. */
    public static String getMonitorConfig(Context context) {
        return prefs(context).getString("wifi_monitor_config", null);
    }

    /** The clean reminder's JSON config, or null when none was received. */
    public static String getValueZ(Context context) {
        return prefs(context).getString("clean_reminder_config", null);
    }
}
