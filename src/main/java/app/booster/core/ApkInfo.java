package app.booster.core;

import java.io.File;

/** What an APK file on storage holds and how it relates to the installed apps. */
public class ApkInfo {
    public final String filePath;
    public final String packageName;
    public final String appName;
    public final String versionName;
    public final int versionCode;
    /** ScanItem2 flags: FLAG_1 unreadable, FLAG_4 installed at this or a newer version, FLAG_8 installed at an older version. */
    public final int flags;
    public final long size;
    public final long modified;

    public ApkInfo(String filePath, String packageName, String appName, String versionName,
                   int versionCode, int flags) {
        File file = new File(filePath);
        this.filePath = filePath;
        this.packageName = packageName;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.flags = flags;
        this.size = file.length();
        this.modified = file.lastModified();
    }

    /** The junk item for this APK. */
    public CacheItem toCacheItem() {
        ScanItem2 item = new ScanItem2();
        item.path = filePath;
        item.filePath = filePath;
        item.name = packageName;
        item.packageName = packageName;
        item.appName = appName;
        item.label = versionName;
        item.flags = flags;
        item.counter = versionCode;
        item.timestamp = modified;
        item.lastModified = size;
        item.size = size;
        item.fileCount = 1;
        item.checked = item.hasFlag(ScanItem2.FLAG_1) || item.hasFlag(ScanItem2.FLAG_4);
        item.defaultChecked = item.checked;
        return item;
    }
}
