package app.booster.core;

/**
 * Receives a clean task's progress: the scan roots it walks, where found items go,
 * progress steps and each junk type's total size. The scanners name the same calls
 * differently, so the other names pass on to the four calls an owner implements.
 */
public interface ProgressTracker {

    /** Storage roots to scan. */
    String[] getNames();

    /** Holder of the items found so far. */
    SizeTracker getInfo();

    /** Reports overall progress and the path or label being scanned (may be null). */
    void updateProgress(int progress, String path);

    /** Reports the total size found for one junk type; the type is done. */
    void onScanFinished(CacheType type, long size);

    default void onTaskFinished(int progress, String path) {
        updateProgress(progress, path);
    }

    default void setProgress(int progress, String path) {
        updateProgress(progress, path);
    }

    default void setTotal(CacheType type, long size) {
        onScanFinished(type, size);
    }

    default void setTotalSize(CacheType type, long size) {
        onScanFinished(type, size);
    }

    default void reportProgress(CacheType type, long size) {
        onScanFinished(type, size);
    }

    default void reportSize(CacheType type, long size) {
        onScanFinished(type, size);
    }

    default void reportTotal(CacheType type, long size) {
        onScanFinished(type, size);
    }

    default void onSizeCalculated(CacheType type, long size) {
        onScanFinished(type, size);
    }
}
