/*
 * Keeps what InstalledAppCache needs from one package: its label, enabled state, uid, APK path,
 * system flag and whether the launcher can start it. The constructor reads all of these from a
 * PackageInfo at once, while stub makes an entry with only a package name. refresh asks the
 * PackageManager again and recomputes the label and launch state, and reloadLabels redoes only the
 * label.
 */
package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** An installed app as InstalledAppCache keeps it: label, uid, system and launchable state. */
public class AppInfo3 {
    private final Context context;
    public final String packageName;
    public boolean enabled;
    private PackageInfo packageInfo;
    private String label;
    private boolean launchable;

    public AppInfo3(Context context, PackageInfo packageInfo) {
        this.context = context;
        this.packageInfo = packageInfo;
        this.packageName = packageInfo.packageName;
        // An app with no ApplicationInfo counts as enabled; only an explicit enabled flag of false
        // turns this off.
        this.enabled = packageInfo.applicationInfo == null || packageInfo.applicationInfo.enabled;
        // packageInfo and packageName must be set first, since both the label and the launch check
        // read them.
        reloadLabels();
        this.launchable = resolveLaunchable();
    }

    /**
     * A stub has no PackageInfo, so getUid gives -1, getAppPath null, isSystem false, and enabled
     * and launchable stay false until refresh finds the package.
     */
    private AppInfo3(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.label = packageName;
    }

    /** An entry for a package that is not installed; its label is the package name. */
    public static AppInfo3 stub(Context context, String packageName) {
        return new AppInfo3(context, packageName);
    }

    private boolean resolveLaunchable() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /** Reads the package again from the PackageManager. */
    public void refresh() {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            enabled = packageInfo.applicationInfo == null || packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package the old packageInfo is kept, so the label and uid from the last
            // read remain while enabled turns false.
            enabled = false;
        }
        reloadLabels();
        launchable = resolveLaunchable();
    }

    /** Loads the label again, for example after the locale changed. */
    public void reloadLabels() {
        ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        if (appInfo == null) {
            label = packageName;
            return;
        }
        CharSequence text = appInfo.loadLabel(context.getPackageManager());
        label = text == null ? packageName : text.toString();
    }

    public String getLabel() {
        return label;
    }

    public String getAppPath() {
        ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        return appInfo == null ? null : appInfo.sourceDir;
    }

    public int getUid() {
        ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        // -1 stands for an unknown uid, as for a stub.
        return appInfo == null ? -1 : appInfo.uid;
    }

    public boolean isSystem() {
        ApplicationInfo appInfo = packageInfo == null ? null : packageInfo.applicationInfo;
        return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** A system app without a launcher entry. */
    public boolean isHidden() {
        // For example, a system service package with no launcher activity is hidden, while a
        // launchable system app such as a preinstalled browser is not.
        return isSystem() && !launchable;
    }

    public boolean isLaunchable() {
        return launchable;
    }
}
