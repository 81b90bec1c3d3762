package app.booster.core;

/** Collects the running app processes and hands them out by position. */
public interface ProcessMonitor {
    /** Loads once; false when it was already loaded. */
    boolean init();

    /** Reloads the running processes on the calling thread. */
    void refresh();

    /** Reloads in the background and then tells the observers. */
    void pauseMonitoring();

    int size();

    Describable getProcess(int position);
}
