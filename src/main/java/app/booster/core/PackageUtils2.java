package app.booster.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads facts of an installed package: version name and code, a time field of its PackageInfo and the digest of
 * its signing certificate.
 */
public final class PackageUtils2 {
    private PackageUtils2() {
    }

    private static PackageInfo info(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = info(context, packageName, 0);
        return info == null ? null : info.versionName;
    }

    public static long getVersionCode(Context context, String packageName) {
        PackageInfo info = info(context, packageName, 0);
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** The long field of the PackageInfo with the given name (firstInstallTime, lastUpdateTime), 0 when there is none. */
    public static long getInstallTime(PackageInfo packageInfo, String fieldName) {
        try {
            return PackageInfo.class.getField(fieldName).getLong(packageInfo);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getSignatureHash(Context context, String packageName) {
        PackageInfo info = info(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : SignatureUtils.getSignatureDigest(info.signatures);
    }
}
