package app.booster.core;

/**
 * Reports the steps of a package download started from the clean flow: started (two kinds) and the
 * downloaded archive checked (two kinds), each with the source package, the address and, when known,
 * the archive's package.
 */
public final class EventReporter3 {
    public static final String EVENT_LABEL_START = "download_label_start";
    public static final String EVENT_NAME_START = "download_name_start";
    public static final String EVENT_TAGGED_DONE = "download_tagged_done";
    public static final String EVENT_TRIPLE_DONE = "download_triple_done";

    private EventReporter3() {
    }

    public static void reportLabel(String packageName, String path) {
        EventTracker.getInstance().logEvent(EVENT_LABEL_START, packageName, path, "");
    }

    public static void reportName(String packageName, String path) {
        EventTracker.getInstance().logEvent(EVENT_NAME_START, packageName, path, "");
    }

    public static void reportTagged(String packageName, String path, String archivePackage) {
        EventTracker.getInstance().logEvent(EVENT_TAGGED_DONE, packageName, path, archivePackage);
    }

    public static void reportTriple(String packageName, String path, String archivePackage) {
        EventTracker.getInstance().logEvent(EVENT_TRIPLE_DONE, packageName, path, archivePackage);
    }
}
