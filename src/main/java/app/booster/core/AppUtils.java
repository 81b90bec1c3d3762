package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the report module: its log switches, the stored report timestamps, the network checks and the
 * signed address that reports are sent to.
 */
public final class AppUtils {
    public static boolean DEBUG = AppConfig.DEBUG_ENABLED;
    /** Logs of the scheduling steps. */
    public static boolean sInitFlag = AppConfig.LOG_ENABLED;
    /** Logs of the report sending steps. */
    public static boolean sReportFlag = AppConfig.LOG_ENABLED;

    private static final String PREFS = "report_state";
    private static final String KEY_DEFAULT_TIME = "default_time";

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The time stored under the key, 0 when none. */
    public static Long getLongPref(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    /** Stores the current time under the key. */
    public static void saveTimestamp(Context context, String key) {
        prefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static long getStoredTime(Context context) {
        return prefs(context).getLong(KEY_DEFAULT_TIME, 0L);
    }

    /** Resets the stored time to 0. */
    public static void saveTimestampDefault(Context context) {
        prefs(context).edit().putLong(KEY_DEFAULT_TIME, 0L).apply();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is of the given ConnectivityManager type (0 mobile, 1 Wi-Fi). */
    public static boolean isNetworkType(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == type;
    }

    /** The report address with the app's package, version, time and a digest over them. */
    public static String buildSignedQuery(String url, Context context) {
        String packageName = context.getPackageName();
        String version = DeviceInfo4.getVersionName(context);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("pkg", packageName);
        params.put("ver", version);
        params.put("ts", time);
        params.put("sign", CommonUtils.digestHex(url + packageName + version + time));
        return url + (url.contains("?") ? "&" : "?") + QueryBuilder.buildQuery(params, "UTF-8");
    }
}
