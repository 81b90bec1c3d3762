package app.booster.core;

import android.os.Environment;

/**
 * The WeChat folders that the WeChat clean scans, under the external storage.
 */
public final class FilePaths {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** WeChat's own root folder. */
    private static final String wxRootDir = ROOT + StringDecoder.decode("");
    /** The folder holding one sub-folder per account (named by a 32-character hash). */
    public static final String accountRootDir = wxRootDir + StringDecoder.decode("");
    /** Cache folders of WeChat trash. */
    public static final String trashCacheDir = wxRootDir + StringDecoder.decode("");
    public static final String trashPictureDir = wxRootDir + StringDecoder.decode("");
    public static final String trashExternalDir = ROOT + StringDecoder.decode("");
    /** Pictures WeChat saved outside the account folders. */
    public static final String otherPictureDir = wxRootDir + StringDecoder.decode("");
    /** The folder whose 32-character sub-folders hold moments pictures. */
    public static final String pyqRootDir = wxRootDir + StringDecoder.decode("");

    private FilePaths() {
    }
}
