/*
 * Plain record of one running process, filled field by field through setters; the package name and
 * the linked AppInfoImpl tie the process to its installed app, and the uid can be read back
 * alongside them.
 */
package app.booster.core;

/** A running app process: pid, uid, name, importance and the app it belongs to. */
public class ProcessInfoImpl implements Describable {
    private int pid;
    private int uid;
    private String processName;
    private int importance;
    private String packageName;
    /**
     * Installed app this process belongs to; holds whatever was last set, including null.
     */
    private AppInfoImpl appInfo;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public AppInfoImpl getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoImpl appInfo) {
        this.appInfo = appInfo;
    }
}
