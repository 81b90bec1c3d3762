package app.booster.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.app.booster.app.BoostApplication;

import java.io.File;

/** An installed package as CacheRegistry keeps it. */
public class AppInfo4 {
    public final String packageName;
    /** Package name the junk rules match against. */
    public final String name;
    public boolean isSystemApp;
    public int uid = -1;
    private PackageInfo packageInfo;
    private String appName;
    private boolean iconStale;

    public AppInfo4(PackageInfo packageInfo) {
        this.packageName = packageInfo.packageName;
        this.name = packageInfo.packageName;
        setPackageInfo(packageInfo);
    }

    /** An entry for a package that is not installed. */
    public AppInfo4(String packageName) {
        this.packageName = packageName;
        this.name = packageName;
        this.appName = packageName;
    }

    private void setPackageInfo(PackageInfo info) {
        this.packageInfo = info;
        ApplicationInfo appInfo = info.applicationInfo;
        if (appInfo != null) {
            this.uid = appInfo.uid;
            this.isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        this.appName = null;
        this.iconStale = true;
    }

    private static PackageManager pm() {
        return BoostApplication.getInstance().getPackageManager();
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getAppName() {
        if (appName == null) {
            ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
            CharSequence label = appInfo == null ? null : appInfo.loadLabel(pm());
            appName = label == null ? packageName : label.toString();
        }
        return appName;
    }

    public String getVersionName() {
        return packageInfo == null ? null : packageInfo.versionName;
    }

    public int getFlags() {
        return packageInfo == null || packageInfo.applicationInfo == null ? 0 : packageInfo.applicationInfo.flags;
    }

    public Drawable getIcon() {
        Drawable icon = CacheRegistry.getIcon(this);
        iconStale = false;
        return icon;
    }

    /** Whether the cached icon was loaded before the package info last changed. */
    public boolean needsIconRefresh() {
        return iconStale;
    }

    /** Bytes of the installed APK. */
    public long getDataSize() {
        ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        if (appInfo == null || appInfo.sourceDir == null) {
            return 0;
        }
        return new File(appInfo.sourceDir).length();
    }

    public boolean isEnabled() {
        return packageInfo != null && (packageInfo.applicationInfo == null || packageInfo.applicationInfo.enabled);
    }

    public boolean isActive() {
        return isEnabled() && (getFlags() & ApplicationInfo.FLAG_STOPPED) == 0;
    }

    public boolean isLaunchable() {
        Intent intent = pm().getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /** Reads the package again, for example after its storage was mounted or unmounted. */
    public void reloadInfo() {
        try {
            setPackageInfo(pm().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // keep what was read before
        }
    }

    /** Drops the cached label, for example after the locale changed. */
    public void refreshStatus() {
        appName = null;
    }
}
