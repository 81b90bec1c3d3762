/*
 * Reads APK archive files through the PackageManager and keeps one ApkInfo per path, reused while
 * the file's size and modification time still match. getInstance gives the single shared cache,
 * getFileInfo returns the stored entry or calls read and stores its result, and read fills in
 * package name, label, version and a flag from comparing the archive with the installed package of
 * that name.
 */
package app.booster.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Reads APK archives found on storage and keeps what was read by path, size and date. */
public class VideoFileCache {
    private static volatile VideoFileCache instance;
    /**
     * Guarded by its own lock; entries are never removed, only replaced when a file's size or date
     * changes.
     */
    private final Map<String, ApkInfo> cache = new HashMap<>();

    public static VideoFileCache getInstance() {
        if (instance == null) {
            synchronized (VideoFileCache.class) {
                if (instance == null) {
                    instance = new VideoFileCache();
                }
            }
        }
        return instance;
    }

    /** The APK's info, or null when the file is gone. */
    public ApkInfo getFileInfo(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        synchronized (cache) {
            ApkInfo cached = cache.get(filePath);
            if (cached != null && cached.size == file.length() && cached.modified == file.lastModified()) {
                return cached;
            }
        }
        // The archive is parsed outside the lock, so two callers may read the same path at once;
        // the later put wins.
        ApkInfo info = read(filePath, file);
        synchronized (cache) {
            cache.put(filePath, info);
        }
        return info;
    }

    private ApkInfo read(String filePath, File file) {
        PackageManager pm = BoostApplication.getInstance().getPackageManager();
        PackageInfo archive = null;
        try {
            archive = pm.getPackageArchiveInfo(filePath, 0);
        } catch (Exception e) {
            archive = null;
        }
        if (archive == null) {
            // An archive the PackageManager can't read still gets an entry, labelled with its file
            // name and flagged FLAG_1.
            return new ApkInfo(filePath, null, file.getName(), null, 0, ScanItem2.FLAG_1);
        }
        String label = file.getName();
        ApplicationInfo appInfo = archive.applicationInfo;
        if (appInfo != null) {
            // loadLabel reads the label from the package's resources at these paths.
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            CharSequence text = appInfo.loadLabel(pm);
            if (text != null) {
                label = text.toString();
            }
        }
        int flags = 0;
        try {
            PackageInfo installed = pm.getPackageInfo(archive.packageName, 0);
            // An installed copy with an equal or higher versionCode gives FLAG_4, a lower one
            // FLAG_8; no installed package leaves 0.
            flags = installed.versionCode >= archive.versionCode ? ScanItem2.FLAG_4 : ScanItem2.FLAG_8;
        } catch (PackageManager.NameNotFoundException e) {
            flags = 0;
        }
        return new ApkInfo(filePath, archive.packageName, label, archive.versionName, archive.versionCode, flags);
    }
}
