/*
 * Goes through every installed app and asks the ActivityManager to stop the background processes
 * of those that are not system apps and that PackageFilter accepts.
 */
package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.booster.app.BoostApplication;

/**
 * Stops the background processes of the other installed user apps.
 */
public final class ProcessKiller {
    private ProcessKiller() {
    }

    /** Returns how many packages were asked to stop. */
    public static int killAll() {
        Context context = BoostApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        int count = 0;
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // System apps are skipped, and so is any package PackageFilter rejects.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || !PackageFilter.accepts(info.packageName)) {
                continue;
            }
            am.killBackgroundProcesses(info.packageName);
            // Counts packages asked to stop; the call returns nothing, so this is not a count of
            // processes actually ended.
            count++;
        }
        return count;
    }
}
