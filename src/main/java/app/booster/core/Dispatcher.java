package app.booster.core;

import com.app.booster.app.BoostApplication;

/**
 * Starts the junk scans of the home page and the clean screen: a JunkCleaner over every junk type that has a
 * scan task, with the caller as its listener.
 */
public class Dispatcher {
    private static final CacheType[] SCAN_TYPES = {
            CacheType.APP_CACHE,
            CacheType.APP_MEM,
            CacheType.APP_TRASH_FILE,
            CacheType.UNINSTALLED_APP,
            CacheType.APK_FILE,
            CacheType.AD_FILE,
            CacheType.THUMBNAIL,
            CacheType.TEMP_FILE,
            CacheType.LOG_FILE,
            CacheType.EMPTY_FOLDER
    };

    private static Dispatcher instance;

    private Dispatcher() {
    }

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    /**
     * Starts a scan that reports to {@code listener}.
     *
     * @param deepScan     walk the storage deeply for leftovers of removed apps
     * @param clearResults drop the results earlier scans published before this one starts
     */
    public TrackerConfig create(ScanListener2 listener, boolean deepScan, boolean clearResults) {
        if (clearResults) {
            for (CacheType type : SCAN_TYPES) {
                TrashRegistry.takeScanned(type, TrashRegistry.MODE_TAKE);
            }
        }
        JunkCleaner cleaner = new JunkCleaner(BoostApplication.getInstance(), SCAN_TYPES, deepScan);
        cleaner.addListener(listener);
        return cleaner;
    }

    public TrackerConfig startScan(ScanListener2 listener, boolean deepScan, boolean clearResults) {
        return create(listener, deepScan, clearResults);
    }
}
