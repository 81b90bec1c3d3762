package app.booster.core;

/**
 * Per-task settings of a download: buffer size and how many times it is retried.
 */
public class DownloadConfig {
    public int bufferSize = 8 * 1024;
    public int maxRetries = 3;
}
