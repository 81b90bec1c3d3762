package app.booster.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.app.booster.app.BoostApplication;

/**
 * Follows the active network (after register) and tells whether there is one, Wi-Fi, or a slow (2G/3G) or
 * fast (4G/5G) mobile link.
 */
public final class NetworkMonitor {
    private static Context appContext;
    private static volatile NetworkInfo activeInfo;
    private static volatile boolean registered;

    private NetworkMonitor() {
    }

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        appContext = context.getApplicationContext();
        final ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        activeInfo = cm.getActiveNetworkInfo();
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                activeInfo = cm.getActiveNetworkInfo();
            }

            @Override
            public void onLost(Network network) {
                activeInfo = cm.getActiveNetworkInfo();
            }
        });
        registered = true;
    }

    private static NetworkInfo current() {
        if (registered) {
            return activeInfo;
        }
        Context context = appContext != null ? appContext : BoostApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = current();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = current();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static boolean isMobile(NetworkInfo info) {
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static boolean isFastSubtype(int subtype) {
        return subtype == TelephonyManager.NETWORK_TYPE_LTE || subtype == TelephonyManager.NETWORK_TYPE_NR;
    }

    public static boolean isMobileSlowConnection() {
        NetworkInfo info = current();
        return isMobile(info) && !isFastSubtype(info.getSubtype());
    }

    public static boolean isMobileFastConnection() {
        NetworkInfo info = current();
        return isMobile(info) && isFastSubtype(info.getSubtype());
    }
}
