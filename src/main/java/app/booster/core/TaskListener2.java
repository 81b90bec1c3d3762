package app.booster.core;

/** Listener of a junk clean run by JunkCleaner. */
public interface TaskListener2 {

    void onFinish();

    void onProgress(long cleanedSize);

    void onTaskEvent(int event, long size, CacheType type);
}
