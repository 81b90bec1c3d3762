package app.booster.core;

/** Kinds of junk a scan collects; each scanner reports its items and total size under one of these. */
public enum CacheType {
    APP_CACHE,
    APP_MEM,
    APP_TRASH_FILE,
    UNINSTALLED_APP,
    APK_FILE,
    AD_FILE,
    IMAGE_FILE,
    LARGE_FILE,
    THUMBNAIL,
    TEMP_FILE,
    LOG_FILE,
    EMPTY_FOLDER
}
