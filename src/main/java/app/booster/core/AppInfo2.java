package app.booster.core;

import java.io.Closeable;

/**
 * An app by its package name, with the names the SDK's cache folders are derived from (the hashed package
 * name, the fixed temp tag, the package tag) and a quiet close for its streams.
 */
public class AppInfo2 {
    private final String packageName;

    public AppInfo2(String packageName) {
        this.packageName = packageName;
    }

    public String getAppPackageName() {
        return packageName;
    }

    /** Name of the app's cache root on external storage: the MD5 of its package name. */
    public static String getHashedPackageName() {
        return HashUtils2.md5(getPackageTag());
    }

    /** Name of the temp folder under the cache root. */
    public static String getFixedTag() {
        return "temp";
    }

    /** Name of the app's own folder inside a shared cache folder: its package name. */
    public static String getPackageTag() {
        return CoreConfig.getContext().getPackageName();
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtil.closeQuietly(closeable);
    }
}
