package app.booster.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.List;

/**
 * Quick junk measure for the scene pop-ups: the size in MB of the cache folders the app can read, and the
 * number of user apps a speed-up pass goes over.
 */
public final class JunkScanner2 {
    private static final long MB = 1024L * 1024L;
    private static int lastTotalSize = -1;

    private JunkScanner2() {
    }

    /** Scans the readable cache folders again and returns their size in MB. */
    public static int scanTotalSize() {
        Context context = BoostApplication.getInstance();
        long bytes = sizeOf(context.getCacheDir());
        File[] externalCaches = context.getExternalCacheDirs();
        if (externalCaches != null) {
            for (File dir : externalCaches) {
                bytes += sizeOf(dir);
            }
        }
        File[] appData = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (appData != null) {
            for (File dir : appData) {
                if (!dir.getName().equals(context.getPackageName())) {
                    bytes += sizeOf(new File(dir, "cache"));
                }
            }
        }
        lastTotalSize = (int) (bytes / MB);
        return lastTotalSize;
    }

    /** The size of the last scan in MB, scanning first when none ran yet. */
    public static int getTotalSize() {
        return lastTotalSize < 0 ? scanTotalSize() : lastTotalSize;
    }

    /** A count of MB as the pop-ups show it. */
    public static String formatSize(String megabytes) {
        return SizeFormatter2.formatSize(SizeFormatter2.toInt(megabytes) * MB);
    }

    /** The user-installed apps besides this one, which a speed-up pass goes over. */
    public static int getTargetCount(Context context) {
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        int count = 0;
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                count++;
            }
        }
        return count;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
