package app.booster.core;

import androidx.annotation.NonNull;

/**
 * One download created by DownloadStrategy: its request, the server's response and its settings.
 */
public class DownloadTask3 {
    @NonNull
    public final DownloadRequest request;
    @NonNull
    public final DownloadResponse response;
    @NonNull
    public final DownloadConfig config;

    public DownloadTask3(@NonNull DownloadRequest request, @NonNull DownloadResponse response, @NonNull DownloadConfig config) {
        this.request = request;
        this.response = response;
        this.config = config;
    }
}
