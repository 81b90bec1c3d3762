package app.booster.core;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.app.booster.app.BoostApplication;
import com.app.booster.utils.AppTaskUtils;

import java.util.ArrayList;

/** A running app: its package, processes and whether the booster may stop it. */
public class AppTaskInfo {
    public String packageName;
    public String label;
    public int uid;
    public int importance;
    public final ArrayList<Integer> pids = new ArrayList<>();
    /** Not stopped by the system (PackageUtils3.isActive). */
    public boolean active;
    public boolean home;
    public boolean launcher;
    public boolean pinned;
    public boolean killable = true;
    /** Has a launcher entry, so the user knows it. */
    public boolean visible;

    /** Takes package, label and visibility from the installed app, and the process's state. */
    public void bindProcess(AppInfo4 app, ActivityManager.RunningAppProcessInfo process) {
        packageName = app.packageName;
        label = app.getAppName();
        visible = app.isLaunchable();
        active = app.isActive();
        uid = process.uid;
        importance = process.importance;
    }

    public void bindService(AppInfo4 app, ActivityManager.RunningServiceInfo service) {
        packageName = app.packageName;
        label = app.getAppName();
        visible = app.isLaunchable();
        active = app.isActive();
        uid = service.uid;
    }

    public void bindPackageProcess(String packageName, ActivityManager.RunningAppProcessInfo process) {
        this.packageName = packageName;
        this.uid = process.uid;
        this.importance = process.importance;
        resolve();
    }

    public void bindPackageService(String packageName, ActivityManager.RunningServiceInfo service) {
        this.packageName = packageName;
        this.uid = service.uid;
        resolve();
    }

    private void resolve() {
        PackageManager pm = BoostApplication.getInstance().getPackageManager();
        visible = pm.getLaunchIntentForPackage(packageName) != null;
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            label = packageName;
        }
    }

    /** Reads whether the user protected this app from being stopped. */
    public void loadStatus(AppTaskUtils statusHelper) {
        killable = statusHelper.getStatus(packageName) != AppTaskUtils.STATUS_PROTECTED;
    }

    public void addPid(int pid) {
        if (!pids.contains(pid)) {
            pids.add(pid);
        }
    }

    public boolean isVisible() {
        return visible;
    }
}
