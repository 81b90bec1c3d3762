package app.booster.core;

/**
 * Why a download failed, as TaskListener3.onError reports it.
 */
public enum DownloadError {
    NETWORK,
    HTTP,
    FILE,
    CANCELLED
}
