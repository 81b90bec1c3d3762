package app.booster.core;

/**
 * Where a finished download came from, as TaskListener3.onComplete reports it.
 */
public enum DownloadSource {
    NETWORK,
    CACHE
}
