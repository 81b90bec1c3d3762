package app.booster.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.app.booster.app.QuickCleanDataStartup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TrashScanner extends CacheScanTask {

    private String[] scanRoots;
    private static final Pattern cachePattern = Pattern.compile(
            StringDecoder.decode("QlgaBD1fHAMKAEwNAlwxOVxwSFhQTUopHUdeLkFOTAVcSkA2CxZfBQ4XRQMSWQJfRyw7XXBBTlpVPBIAGTFCLThZdlpKSgtKCWxOKjAqT1pxNkkoC0oJbE4qMlw+QgBTBl4QJl53PC1FXk9dTgsEGw8=")
    );

    private InstalledAppCache pathResolver = null;
    private boolean uninstallDone = false;
    private boolean cacheDone = false;
    private List<TrashItem> rules;
    private HashMap<String, String> dirNameMap;
    private Map<String, String> pkgLabels;
    private Object lock = new Object();
    private ScanResult2 result;
    private long lastTime;
    private long totalCleaned = 0;
    private String[] skipPrefixes;

    public TrashScanner(Context context, ProgressTracker tracker) {
        super(context, tracker);
        pathResolver = InstalledAppCache.getInstance(context);
        scanRoots = tracker.getNames();
    }

    private CleanItem createLeftoverItem(TrashRecord record, File leftoverDir, AppInfo3 appInfo) {
        if (appInfo == null) {
            return null;
        }
        CleanItem item = new CleanItem();
        item.appPath = appInfo == null ? "" : appInfo.getAppPath();
        item.type = CacheType.APP_TRASH_FILE;
        item.path = leftoverDir.getAbsolutePath();
        item.name = record.path;
        item.flag = record.status;
        item.deletable = item.flag == 1;
        item.visible = item.deletable;
        item.description = record.appName;
        item.version = record.category;
        item.level = record.type;
        item.iconRes = record.title;
        item.selected = leftoverDir.isDirectory();
        long[] stats = FileUtils2.getFileStats(leftoverDir, 20);
        item.fileCount = (int) stats[0];
        item.lastModified = stats[1];
        return item;
    }

    private long cleanCacheItem(File dir, ScanEntry entry) {
        String pkg = pkgLabels.get(entry.type.fileName);
        AppInfo4 appInfo = null;
        try {
            appInfo = CacheRegistry.getAppInfoOrThrow(pkg);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appPath = appInfo == null ? "" : appInfo.getAppName();
        CleanItem item = new CleanItem();
        item.appPath = appPath;
        item.type = CacheType.APP_TRASH_FILE;
        item.path = dir.getAbsolutePath();
        item.name = pkg;
        item.size = entry.type.id;
        item.flag = entry.type.size;
        item.deletable = item.flag == 1;
        item.visible = item.deletable;
        item.version = entry.type.source;
        item.level = entry.type.lastModified;
        item.iconRes = entry.type.filePath;
        item.selected = true;
        item.lastModified = entry.totalSize;
        item.fileCount = (int) entry.size;
        item.usesPathList = true;
        item.pathList = entry.files;
        if (!stopped) {
            dispatcher.dispatch(item.type, item);
            return item.lastModified;
        }
        return 0;
    }

    private long scanDirectory(String dirPath) {
        HashMap<File, List<ScanEntry>> scanMap = new HashMap<>();
        if (rules != null) {
            for (TrashItem rule : rules) {
                if (stopped) {
                    return 0;
                }
                File candidate = new File(dirPath, rule.md5);
                if (candidate.exists()) {
                    List<ScanEntry> entries = scanMap.get(candidate);
                    if (entries == null) {
                        ArrayList<ScanEntry> list = new ArrayList<>();
                        list.add(new ScanEntry(rule));
                        scanMap.put(candidate, list);
                    } else {
                        entries.add(new ScanEntry(rule));
                    }
                }
            }
        }
        long total = 0;
        Iterator<Map.Entry<File, List<ScanEntry>>> iterator = scanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (stopped) {
                return total;
            }
            Map.Entry<File, List<ScanEntry>> entry = iterator.next();
            File dir = entry.getKey();
            List<ScanEntry> scanEntries = entry.getValue();
            FileScanner3.groupFiles(dir, scanEntries, 0);
            for (ScanEntry scanEntry : scanEntries) {
                if (stopped) {
                    return total;
                }
                for (String filePath : scanEntry.files) {
                    File file = new File(filePath);
                    FileScanner3.accumulateSize(file, scanEntry);
                }
                if (scanEntry.totalSize != 0 && scanEntry.size != 0) {
                    total += cleanCacheItem(dir, scanEntry);
                }
            }
        }
        return total;
    }

    private void startScan(int totalProgress) {
        if (stopped) {
            return;
        }
        result = buildScanResult();
        int stage1 = totalProgress / 8;
        tracker.updateProgress(stage1, null);
        if (stopped) {
            return;
        }
        int stage2 = totalProgress / 4;
        if (AppConstants4.sessionCount == 1) {
            scanAll(stage2);
        } else {
            new Thread(() -> scanInBackground(stage2)).start();
        }
        int stage3 = totalProgress - stage1 - stage2;
        cleanResults(stage3);
    }

    private void addKnownPackages(ScanResult2 result) {
        if (result == null) return;
        ArrayList<String> entryKeys = new ArrayList<>();
        ArrayList<String> exclusionKeys = new ArrayList<>();
        if (result.entries == null) {
            result.entries = new ArrayList<>();
        }
        if (result.exclusions == null) {
            result.exclusions = new ArrayList<>();
        }
        for (TrashEntry entry : result.entries) {
            entryKeys.add(entry.md5);
        }
        for (TrashRecord record : result.exclusions) {
            exclusionKeys.add(record.packageName);
        }
        PackageManager pm = context.getPackageManager();
        for (CachedApp item : QuickCleanDataStartup.cacheList) {
            if (!isInstalled(pm, item.getPackageName())) {
                if (!entryKeys.contains(item.getName().toLowerCase())) {
                    TrashEntry entry = new TrashEntry();
                    entry.name = item.getLabel();
                    entry.path = item.getPackageName();
                    entry.version = 1;
                    entry.md5 = item.getName();
                    result.entries.add(entry);
                }
            } else {
                if (pkgLabels.containsValue(item.getPackageName())) {
                    if (!exclusionKeys.contains(item.getName().toLowerCase())) {
                        TrashRecord record = new TrashRecord();
                        record.path = item.getPackageName();
                        record.status = 1;
                        record.type = 1;
                        record.count = 1;
                        record.visible = 1;
                        record.packageName = item.getName();
                        record.title = item.getTitle();
                        result.exclusions.add(record);
                    }
                }
            }
        }
    }

    private void finishIfDone() {
        synchronized (lock) {
            if (running && uninstallDone && cacheDone) {
                tracker.reportTotal(CacheType.APP_TRASH_FILE, totalCleaned);
                running = false;
            }
        }
    }

    private boolean isInstalled(PackageManager pm, String pkg) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e2) {
        }
        return packageInfo != null;
    }

    private boolean isExcluded(String path) {
        if (skipPrefixes == null || path == null) {
            return false;
        }
        for (String prefix : skipPrefixes) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesPattern(String path) {
        if (path == null) {
            return false;
        }
        return cachePattern.matcher(path).matches();
    }

    private void scanInBackground(int total) {
        scanAll(total);
    }

    private ScanResult2 buildScanResult() {
        List<String> packageNames = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApps;
        try {
            installedApps = pm.getInstalledApplications(0);
        } catch (Exception e) {
            installedApps = Collections.emptyList();
        }
        for (ApplicationInfo info : installedApps) {
            packageNames.add(info.packageName);
        }

        List<String> dirNames = new ArrayList<>();
        for (String root : scanRoots) {
            File rootDir = new File(root);
            String[] children = rootDir.list();
            if (children != null) {
                for (String child : children) {
                    if (new File(rootDir, child).isDirectory()) {
                        if (!dirNames.contains(child)) {
                            dirNames.add(child);
                        }
                    }
                }
            }
        }
        if (dirNames.isEmpty()) {
            return null;
        }
        // the lists are replaced by hashed names; the maps lead back to the original names
        dirNameMap = new HashMap<>(dirNames.size());
        int size = dirNames.size();
        for (int i = 0; i < size; i++) {
            String name = dirNames.get(i);
            dirNames.set(i, StringHasher.hash(name));
            dirNameMap.put(dirNames.get(i), name);
        }

        pkgLabels = new HashMap<>(packageNames.size());
        int size2 = packageNames.size();
        for (int i = 0; i < size2; i++) {
            String pkg = packageNames.get(i);
            packageNames.set(i, StringHasher.hash(pkg.toLowerCase()));
            pkgLabels.put(packageNames.get(i), pkg);
        }

        BoostDatabaseHelper db = BoostDatabaseHelper.getInstance();
        ScanResult2 result = db.queryCombined(dirNames, packageNames, 1);
        addKnownPackages(result);
        rules = db.queryLinksByKeys(packageNames, 1);
        if (skipPrefixes == null) {
            skipPrefixes = db.getTagStrings();
        }
        return result;
    }

    private void cleanResults(int remaining) {
        if (result == null) {
            tracker.updateProgress(remaining, null);
            tracker.reportTotal(CacheType.UNINSTALLED_APP, 0L);
            uninstallDone = true;
            finishIfDone();
            return;
        }

        List<TrashEntry> entries = result.entries;
        List<TrashRecord> exclusions = result.exclusions;
        int count1 = entries != null ? entries.size() : 0;
        int count2 = exclusions != null ? exclusions.size() : 0;
        int totalItems = (count1 + count2) * scanRoots.length;

        int processed = 0;
        if (totalItems == 0) {
            tracker.updateProgress(remaining, null);
        }

        long uninstallSize;
        long cacheSize;

        if (entries == null) {
            uninstallSize = 0;
        } else {
            uninstallSize = 0;
            for (String root : scanRoots) {
                for (TrashEntry entry : entries) {
                    File target = new File(root, entry.md5);
                    int progress = ProgressCalculator.shareOf(remaining, processed, totalItems);
                    processed++;
                    if (target.exists() && !isExcluded(entry.md5)) {
                        tracker.updateProgress(progress, entry.name);
                        CleanItem item = createUninstalledItem(entry, target);
                        if (!stopped) {
                            dispatcher.dispatch(CacheType.UNINSTALLED_APP, item);
                            uninstallSize += item.lastModified;
                        }
                    } else {
                        tracker.updateProgress(progress, null);
                    }
                }
            }
        }

        cacheSize = 0;
        if (exclusions == null) {
            // no exclusion processing
        } else {
            for (String root : scanRoots) {
                for (TrashRecord record : exclusions) {
                    File target = new File(root, record.packageName);
                    int progress = ProgressCalculator.shareOf(remaining, processed, totalItems);
                    processed++;
                    if (!target.exists() || matchesPattern(target.getAbsolutePath()) || isExcluded(record.packageName)) {
                        tracker.updateProgress(progress, null);
                    } else {
                        String mapped = pkgLabels.get(record.path);
                        if (mapped != null) {
                            record.path = mapped;
                        }
                        AppInfo3 app = pathResolver.getApp(record.path);
                        CleanItem item = createLeftoverItem(record, target, app);
                        if (!stopped && item != null) {
                            dispatcher.dispatch(CacheType.APP_TRASH_FILE, item);
                            cacheSize += item.lastModified;
                        }
                        tracker.updateProgress(progress, app != null ? app.getAppPath() : null);
                    }
                }
            }
        }

        tracker.reportTotal(CacheType.UNINSTALLED_APP, uninstallSize);
        synchronized (lock) {
            totalCleaned += cacheSize;
        }
        uninstallDone = true;
        finishIfDone();
    }

    private CleanItem createUninstalledItem(TrashEntry entry, File trashDir) {
        CleanItem item = new CleanItem();
        item.name = entry.path;
        item.type = CacheType.UNINSTALLED_APP;
        item.path = trashDir.getAbsolutePath();
        item.flag = entry.version;
        item.deletable = item.flag == 1;
        item.visible = item.deletable;
        item.description = "";
        item.version = entry.packageName;
        item.selected = trashDir.isDirectory();
        item.appPath = entry.name;
        long[] stats = FileUtils2.getFileStats(trashDir, 20);
        item.fileCount = (int) stats[0];
        item.lastModified = stats[1];
        return item;
    }

    private long scanAll(int total) {
        if (stopped) {
            cacheDone = true;
            finishIfDone();
            return 0;
        }
        SystemClock.uptimeMillis();
        long cached = 0;
        for (String root : scanRoots) {
            long size = scanDirectory(root);
            cached += size;
        }
        synchronized (lock) {
            totalCleaned += cached;
        }
        tracker.updateProgress(total, null);
        cacheDone = true;
        finishIfDone();
        return cached;
    }

    @Override
    public void execute(int total) {
        running = true;
        startScan(total);
        if (uninstallDone && cacheDone) {
            running = false;
        }
    }

    /**
     * Scans storage for app trash and leftovers of removed apps in the background; when it ends the tracker
     * publishes what it found to TrashRegistry, where the junk screens read it.
     */
    public static void scan() {
        JunkCleaner cleaner = new JunkCleaner(com.app.booster.app.BoostApplication.getInstance(),
                new CacheType[]{CacheType.APP_TRASH_FILE, CacheType.UNINSTALLED_APP}, false);
        cleaner.addListener(new ScanListener2() {
            // Nobody waits on this scan: progress and the end need no answer here.
            @Override
            public void onProgress(CacheType type, long size) {
            }

            @Override
            public void onItemFound(String path, int progress, long size) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
