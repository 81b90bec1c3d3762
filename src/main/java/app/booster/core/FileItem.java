package app.booster.core;

/** A single file found by the file-system scan (large files), with its MediaStore id when known. */
public class FileItem extends CacheItem {
    public long mediaId;
    public long extraSize;
    public long fileModified;
    /** File category id from AppCategoryResolver. */
    public int category;
}
