package app.booster.core;

/** The app of a running process, by package name. */
public class AppInfoImpl implements AppInfo7 {
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
