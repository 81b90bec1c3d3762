package app.booster.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WiFi监控广播接收器
 * 监听WiFi网络变化
 */
public class WifiMonitor extends BaseReceiver {
    public static final int NOTIFICATION_ID = 201;
    public static final String MONITOR_KEY = StringDecoder.decode("");
    public static final String TAG = WifiMonitor.class.getSimpleName();
    private List<WifiConfiguration> configuredNetworks;
    private int intervalMinutes = 10;

    public WifiMonitor(String action, int drawableResId) {
        super(action, drawableResId);
    }

    private boolean isSsidConfigured(String ssid) {
        if (configuredNetworks != null) {
            for (WifiConfiguration config : configuredNetworks) {
                if (config.SSID != null && config.SSID.replace(StringDecoder.decode(""), "").equals(ssid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean shouldNotify() {
        long lastNotificationTime = AppPrefs2
                .getLastNotifyTime(BoostApplication.getInstance());
        long currentTime = System.currentTimeMillis();
        long intervalMs = 60000L * this.intervalMinutes;

        if (currentTime - lastNotificationTime < intervalMs) {
            return false;
        }

        String ssid = NetworkUtils.getWifiSsid(BoostApplication.getInstance());
        return !isSsidConfigured(ssid);
    }

    private void parseConfig(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            this.intervalMinutes = obj.getInt(StringDecoder.decode(""));
        } catch (JSONException ignored) {
        }
    }

    private void loadConfig() {
        String config = AppPrefs2
                .getMonitorConfig(BoostApplication.getInstance());
        if (config != null) {
            parseConfig(config);
        }
    }

    @Override
    public void showNotification(Context context, String uuid,
                          String message) {
    }

    @Override
    public void cancelNotification(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        try {
            manager.cancel(NOTIFICATION_ID);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (shouldNotify()) {
            showNotification(BoostApplication.getInstance(), null,
                    context.getString(R.string.network_monitor_notification_content));
        }
        loadConfig();
    }

    @Override
    public void refreshWifiConfigs() {
        loadConfig();
        WifiManager wifiManager = (WifiManager) BoostApplication.getInstance()
                .getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        this.configuredNetworks = wifiManager.getConfiguredNetworks();
    }
}
