package app.booster.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSSplashActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.HashMap;
import java.util.Map;

import java.util.List;

public class NotificationHelper {
    public static final String serviceName = StringDecoder.decode("");

    private static final String channelId = StringDecoder.decode("");
    private static final String channelName = StringDecoder.decode("");

    private static final int batteryRequestCode = 5005;
    private static final int requestCodeB = 5006;
    private static final int requestCodeC = 5007;
    private static final int requestCodeD = 5008;
    private static final int requestCodeE = 5009;
    private static final int requestCodeF = 5010;
    private static final int requestCodeG = 5011;
    private static final int requestCodeH = 5012;
    private static final int virusRequestCode = 5013;
    public static final String textN = StringDecoder.decode("");
    public static final String textO = StringDecoder.decode("");
    public static final String textP = StringDecoder.decode("");
    public static final String textQ = StringDecoder.decode("");
    public static final String textR = StringDecoder.decode("");
    public static final String textT = StringDecoder.decode("");
    public static final String textI = StringDecoder.decode("");
    private static final String textK = StringDecoder.decode("");
    private static final String textM = StringDecoder.decode("");
    private static final String textU = StringDecoder.decode("");

    public static final int defaultLimit = 100;
    public static final int notificationIdA = 10086;
    public static final int notificationIdB = 10087;
    public static final int notificationIdD = 10088;
    public static final int notificationIdE = 10089;
    public static final String actionSuffix = StringDecoder.decode("");

    private static final String tag = NotificationHelper.class.getSimpleName();

    public static int maxNotifications = defaultLimit;

    private static final ConcurrentHashMap<String, StatusBarNotification> activeNotifications = new ConcurrentHashMap<>();
    private final static int requestCodeV = 5000;
    private final static int requestCodeW = 5001;
    private static final int memBoostRequestCode = 5002;
    private static final int cleanRequestCode = 5003;
    private static final int cpuCoolRequestCode = 5004;

    public static boolean removeNotification(String notificationId) {
        if (TextUtils.isEmpty(notificationId)) {
            return false;
        }
        return activeNotifications.remove(notificationId) != null;
    }

    public static void clearNotifications() {
        activeNotifications.clear();
    }

    /** A copy of the intercepted notifications by their keys. */
    public static Map<String, StatusBarNotification> getNotifications() {
        return new HashMap<>(activeNotifications);
    }

    public static String buildNotificationKey(String categoryId, String currentSessionId, String bucketName, long timestampSeconds) {
        return HashUtils2.md5(TextUtils.join(StringDecoder.decode(""), new String[]{
                categoryId,
                currentSessionId,
                bucketName,
                String.valueOf(timestampSeconds)
        }));
    }

    @Nullable
    public static StatusBarNotification getNotification(String notificationId) {
        if (TextUtils.isEmpty(notificationId)) {
            return null;
        }
        return activeNotifications.get(notificationId);
    }

    public static void putNotification(String notificationId, StatusBarNotification sbn) {
        if (TextUtils.isEmpty(notificationId) || sbn == null) {
            return;
        }
        activeNotifications.put(notificationId, sbn);
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.boost_notification_layout);

        Intent mainIntent = new Intent();
        mainIntent.setAction(StringDecoder.decode(""));
        mainIntent.addCategory(StringDecoder.decode(""));
        mainIntent.setPackage(context.getPackageName());
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(mainIntent, 0);
        ResolveInfo mainResolveInfo = null;
        for (ResolveInfo item : resolveInfoList) {
            mainResolveInfo = item;
            break;
        }

        String packageName = context.getPackageName();
        if (mainResolveInfo != null) {
            ActivityInfo activityInfo = mainResolveInfo.activityInfo;
            packageName = activityInfo.packageName;
            String className = activityInfo.name;
        }

        Intent appIntent = new Intent(context, JGSSplashActivity.class);
        Intent targetIntent = new Intent(context, JGSMainActivity.class);
        targetIntent.setAction(context.getPackageName() + actionSuffix);
        appIntent.putExtra(StringDecoder.decode(""), targetIntent);
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, requestCodeV, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent memBoostIntent = new Intent(context, JGSSplashActivity.class);
        Intent memBoostActivityIntent = new Intent(context, JGSMemBoostActivity.class);
        memBoostActivityIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        memBoostIntent.putExtra(StringDecoder.decode(""), memBoostActivityIntent);
        PendingIntent memBoostPendingIntent = PendingIntent.getActivity(context, memBoostRequestCode, memBoostIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.boost_notification_boost_page, memBoostPendingIntent);

        Intent cleanIntent = new Intent(context, JGSSplashActivity.class);
        Intent cleanActivityIntent = new Intent(context, JGSCleanActivity.class);
        cleanActivityIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        cleanIntent.putExtra(StringDecoder.decode(""), cleanActivityIntent);
        PendingIntent cleanPendingIntent = PendingIntent.getActivity(context, cleanRequestCode, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.boost_notification_clean_page, cleanPendingIntent);

        Intent coolIntent = new Intent(context, JGSSplashActivity.class);
        Intent coolActivityIntent = new Intent(context, JGSCpuCoolActivity.class);
        coolActivityIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        coolIntent.putExtra(StringDecoder.decode(""), coolActivityIntent);
        PendingIntent coolPendingIntent = PendingIntent.getActivity(context, cpuCoolRequestCode, coolIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.boost_notification_cpucool_page, coolPendingIntent);

        Intent batteryIntent = new Intent(context, JGSSplashActivity.class);
        Intent batteryActivityIntent = new Intent(context, JGSBatterySaverActivity.class);
        batteryActivityIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        batteryIntent.putExtra(StringDecoder.decode(""), batteryActivityIntent);
        PendingIntent batteryPendingIntent = PendingIntent.getActivity(context, batteryRequestCode, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.boost_notification_battery_page, batteryPendingIntent);

        Intent virusIntent = new Intent(context, JGSSplashActivity.class);
        Intent virusActivityIntent = new Intent(context, JGSScanAntivirusActivity.class);
        virusActivityIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        virusIntent.putExtra(StringDecoder.decode(""), virusActivityIntent);
        PendingIntent virusPendingIntent = PendingIntent.getActivity(context, virusRequestCode, virusIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.boost_notification_virus_kill, virusPendingIntent);


        int icon = R.mipmap.notification_small_icon;

        NotificationManager manager = (NotificationManager) context.getSystemService(serviceName);

        String id = channelId;
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, id)
                .setSmallIcon(icon)
                .setContent(remoteView)
                .setContentIntent(appPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setAutoCancel(false)
                .setOngoing(false).setPriority(Notification.PRIORITY_MAX);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);

        }

        return notifyBuilder;
    }
}
