package app.booster.core;

/** The app a running process belongs to. */
public interface AppInfo7 {

    String getPackageName();
}
