package app.booster.core;

/** Observer of a ProcessMonitor. */
public interface ProcessListener {
    /** The monitor finished its first load. */
    void onInit();

    /** The monitor reloaded the running processes. */
    void onRefresh();
}
