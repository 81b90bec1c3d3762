package app.booster.core;

/**
 * A download entry of one package: where its file goes and whether it waits for the download to finish.
 */
public class DownloadTask {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DONE = 2;

    public final String packageName;
    public Location location;
    public volatile int status = STATUS_PENDING;

    public DownloadTask(String packageName, Location location) {
        this.packageName = packageName;
        this.location = location;
    }

    public boolean isPendingStatus() {
        return status == STATUS_PENDING;
    }

    /** The storage a download goes to: external when enabled, else the app's own. */
    public static class Location {
        private final boolean external;

        public Location(boolean external) {
            this.external = external;
        }

        public boolean isEnabled() {
            return external;
        }
    }
}
