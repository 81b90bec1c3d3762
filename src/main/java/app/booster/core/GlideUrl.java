package app.booster.core;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/**
 * A URL model of the image-loading copies, usable as a disk-cache key.
 */
public class GlideUrl implements CacheKey {
    private final String stringUrl;
    private URL url;

    public GlideUrl(@NonNull URL url) {
        this.url = Checks.checkNotNull(url);
        this.stringUrl = url.toString();
    }

    public GlideUrl(@NonNull String url) {
        Checks.checkArgument(url.length() > 0, "Must not be empty.");
        this.stringUrl = url;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(stringUrl.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrl && stringUrl.equals(((GlideUrl) o).stringUrl);
    }

    @Override
    public int hashCode() {
        return stringUrl.hashCode();
    }

    @Override
    public String toString() {
        return stringUrl;
    }
}
