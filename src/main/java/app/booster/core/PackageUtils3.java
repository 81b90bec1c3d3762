package app.booster.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.app.booster.app.BoostApplication;

import java.util.List;

public class PackageUtils3 {
    private static final String logTag = StringDecoder.decode("");

    private static int cachedMode = PackageHelper2.getServiceVersion();

    public static final int FLAG_BIT_29 = 0x20000000;

    public static String[] getInstalledAppLabels(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        String[] array = new String[packs.size()];
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            String appName = p.applicationInfo.loadLabel(pm).toString();
            array[i] = appName;
        }
        return array;
    }

    public static boolean[] checkAppState(PackageInfo pInfo) {
        boolean hasProblem = false;
        boolean isApp = true;
        int flags = pInfo.applicationInfo.flags;

        boolean[] checkRes = new boolean[2];

        if (!isLaunchable(pInfo.packageName)) {
            checkRes[0] = false;
            checkRes[1] = false;
            return checkRes;
        }
        if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
            hasProblem = true;
            isApp = true;
        } else if ((flags & FLAG_BIT_29) != 0 || isSystemFlagSet(flags)) {
            hasProblem = false;
            isApp = true;
        } else {
            hasProblem = canBeStopped(pInfo);
            isApp = true;
        }

        checkRes[0] = hasProblem;
        checkRes[1] = isApp;
        return checkRes;
    }

    public static Intent createAppDetailsIntent(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), packageName, null));
            return intent;
        }

        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setClassName(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            intent.putExtra(StringDecoder.decode(""), packageName);
        }

        return intent;
    }

    public static Drawable loadArchiveIcon(Context context, String archivePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageArchiveInfo(archivePath, 0);
        } catch (Exception e) {
        }

        if (pi == null) {
            return null;
        }
        android.content.pm.ApplicationInfo app = pi.applicationInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            app.sourceDir = archivePath;
            app.publicSourceDir = archivePath;
        }
        Drawable icon = pm.getApplicationIcon(app);
        return icon;
    }

    public static String getAppLabel(String pkg) {
        PackageManager pm = null;
        ApplicationInfo info = null;
        try {
            pm = BoostApplication.getInstance().getPackageManager();
            info = pm.getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        final String label = info != null ? String.valueOf(pm.getApplicationLabel(info)) : null;
        return label;
    }

    public static AppInfo2 getArchiveInfo(Context context, String archivePath) {
        return loadArchiveInfo(context, archivePath, true);
    }

    private static AppInfo2 loadArchiveInfo(Context context, String archivePath,
                                            boolean loadIcon) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageArchiveInfo(archivePath, 0);
        } catch (Exception e) {
        }
        if (pi == null) {
            return null;
        }
        android.content.pm.ApplicationInfo app = pi.applicationInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            app.sourceDir = archivePath;
            app.publicSourceDir = archivePath;
        }
        final AppInfo2 ai = new AppInfo2();
        ai.packageName = pi.packageName;
        ai.versionName = pi.versionName;
        ai.versionCode = pi.versionCode;
        CharSequence label = null;
        label = pm.getApplicationLabel(app);
        if (label != null) {
            ai.label = label.toString();
        } else {
            ai.label = "";
        }
        if (loadIcon) {
            ai.icon = pm.getApplicationIcon(app);
        }
        return ai;
    }

    public static AppInfo2 getArchiveInfoWithoutIcon(Context context, String archivePath) {
        return loadArchiveInfo(context, archivePath, false);
    }

    public static String getInstallerPackage(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        String installerPackage = null;
        try {
            installerPackage = pm.getInstallerPackageName(pkg);
        } catch (Exception ignored) {
        }
        return installerPackage;
    }

    public static Drawable getAppIcon(String packageName) {
        try {
            return CacheRegistry.getAppInfoOrThrow(packageName).getIcon();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = CacheRegistry.getAppInfoOrThrow(packageName).getPackageInfo();
        } catch (PackageManager.NameNotFoundException e) {

        }

        return packageInfo;
    }

    public static String getVersionName(String packageName) {
        try {
            return CacheRegistry.getAppInfoOrThrow(packageName).getVersionName();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context, String packageName, int def) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);

        if (packageInfo != null) {
            return packageInfo.versionCode;
        }

        return def;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);

        if (apps != null && apps.size() > 0) {
            return true;
        }

        return false;
    }

    public static boolean isFirstInstall(Context context) {
        PackageManager pm = context.getPackageManager();

        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.firstInstallTime == info.lastUpdateTime;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean isOnExternalStorage(Context context, String pkg) {
        boolean onStorage = false;
        try {
            int flags = CacheRegistry.getAppInfoOrThrow(pkg).getFlags();

            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                onStorage = true;
            }

        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return onStorage;
    }

    public static boolean isLaunchable(String pkg) {
        try {
            return CacheRegistry.getAppInfoOrThrow(pkg).isLaunchable();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return info != null;
    }

    public static boolean isActive(Context context, String pkg) {
        try {
            return CacheRegistry.getAppInfoOrThrow(pkg).isActive();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }

    public static void killBackgroundProcess(ActivityManager activityManager, String packageName) {
        activityManager.killBackgroundProcesses(packageName);
    }

    public static void killAppProcess(Context context, String pkg) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        killBackgroundProcess(activityManager, pkg);
    }

    public static boolean canBeStopped(PackageInfo pInfo) {
        if (pInfo == null) {
            return false;
        }

        int res = PackageHelper2.getVersionCode(pInfo);
        boolean canBeStopped = false;

        if (res == 2 || res == 0) {
            canBeStopped = true;
        } else if (res == -1 && cachedMode == 2) {
            canBeStopped = true;
        }

        return canBeStopped;
    }

    private static boolean isSystemFlagSet(int flags) {
        return (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // System app that has not received an update
    public static boolean isUnupdatedSystemApp(int flags) {
        return isSystemFlagSet(flags) && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
    }

    public static class AppInfo2 {
        public Drawable icon;
        public String label;
        public String packageName;
        public String versionName;
        public int versionCode;
    }
}
