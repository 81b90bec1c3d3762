package app.booster.core;

/** Listener of a junk scan run by JunkCleaner. */
public interface ScanListener2 {

    /** The scan of one junk type finished with this total size. */
    void onProgress(CacheType type, long size);

    /** The scan reached a path; {@code progress} is the overall progress, {@code size} the junk found so far. */
    void onItemFound(String path, int progress, long size);

    void onError();

    void onComplete();

    void onCancel();
}
