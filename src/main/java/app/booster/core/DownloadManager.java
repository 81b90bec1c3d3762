package app.booster.core;

/**
 * Holds the global download settings that DownloadStrategy consults.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Settings settings = new Settings();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    /** Global switches of the downloads. */
    public static class Settings {
        private volatile boolean cacheEnabled = true;

        public boolean isCacheEnabled() {
            return cacheEnabled;
        }
    }
}
