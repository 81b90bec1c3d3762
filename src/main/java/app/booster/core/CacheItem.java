package app.booster.core;

import android.text.TextUtils;

/** One piece of junk found by a scan; clean() deletes the file or folder at its path. */
public class CacheItem {
    public CacheType type;
    public CacheType category;
    /** Package name or file name, by kind. */
    public String name;
    public String title;
    public String label;
    public String detail;
    public String group;
    public String source;
    public String appName;
    /** Label shown for the item (app label for app items). */
    public String appPath;
    public String packageName;
    public String path;
    public String filePath;
    /** Size in bytes as the file scanners report it. */
    public long lastModified;
    /** Size in bytes as the trash and large-file scanners report it. */
    public long size;
    public long totalSize;
    public long dateAdded;
    public long recordId;
    public int count;
    /** File category id from AppCategoryResolver (large files). */
    public int pakageName;
    public int fileCount;
    public boolean checked;
    public boolean defaultChecked;
    public boolean selected;
    public boolean deletable = true;
    public boolean visible = true;
    public boolean displaySize = true;
    public boolean directory;
    public boolean cleaned;

    /** Bytes this item frees when cleaned. */
    public long getSize() {
        return lastModified != 0 ? lastModified : size;
    }

    public void clean() {
        String target = !TextUtils.isEmpty(path) ? path : filePath;
        if (!TextUtils.isEmpty(target)) {
            FileUtils2.deleteAll(new FileDeleter(target));
        }
        this.cleaned = true;
    }
}
