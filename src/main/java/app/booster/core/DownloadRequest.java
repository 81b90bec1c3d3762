package app.booster.core;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * A download asked of DownloadStrategy: the address, the file to write, and whether it may be served from cache
 * (null leaves it to the global setting).
 */
public class DownloadRequest {
    private final String url;
    @Nullable
    private final File file;
    @Nullable
    private final Boolean cacheAllowed;

    public DownloadRequest(String url, @Nullable File file, @Nullable Boolean cacheAllowed) {
        this.url = url;
        this.file = file;
        this.cacheAllowed = cacheAllowed;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public File getFile() {
        return file;
    }

    @Nullable
    public Boolean getCacheAllowed() {
        return cacheAllowed;
    }
}
