package app.booster.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class BadgeUpdater {
    private static String getLauncherClassName(Context context) {
        ComponentName launcherComponent = getLauncherComponent(context);
        return launcherComponent == null ? "" : launcherComponent.getClassName();
    }

    private static ComponentName getLauncherComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            return launchIntent.getComponent();
        }
        return null;
    }

    private static boolean setBadgeByProvider(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Bundle extra = new Bundle();
            extra.putString(StringDecoder.decode(""), context.getPackageName());
            extra.putString(StringDecoder.decode(""), launcherClassName);
            extra.putInt(StringDecoder.decode(""), count);
            context.getContentResolver().call(Uri.parse(StringDecoder.decode("")),
                            StringDecoder.decode(""), null, extra);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    private static boolean setBadgeByBroadcast(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), launcherClassName);
            intent.putExtra(StringDecoder.decode(""), count);
            context.sendBroadcast(intent);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static void updateBadge(Context context, int count) {
        if (RomUtils.isRomTag1()) {
            setBadgeByProvider(count, context);
        } else if (RomUtils.isRomTag7()) {
            setBadgeByBroadcast(count, context);
        }
    }
}
