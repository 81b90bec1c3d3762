package app.booster.core;

import android.os.Environment;

/**
 * The WeChat folders that the WeChat clean scans, under the external storage.
 */
public final class FilePaths {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** WeChat's own root folder. */
    private static final String wxRootDir = ROOT + "/tencent/MicroMsg";
    /** The folder holding one sub-folder per account (named by a 32-character hash). */
    public static final String accountRootDir = wxRootDir;
    /** Cache folders of WeChat trash: download temp files, moments ads' pages, the app's external cache. */
    public static final String trashCacheDir = wxRootDir + "/CDNTemp";
    public static final String trashPictureDir = wxRootDir + "/sns_ad_landingpages";
    public static final String trashExternalDir = ROOT + "/Android/data/com.tencent.mm/cache";
    /** Pictures WeChat saved outside the account folders. */
    public static final String otherPictureDir = wxRootDir + "/WeiXin";
    /** Newer WeChat's data folder, whose 32-character (account) sub-folders hold moments pictures. */
    public static final String pyqRootDir = ROOT + "/Android/data/com.tencent.mm/MicroMsg";

    private FilePaths() {
    }
}
