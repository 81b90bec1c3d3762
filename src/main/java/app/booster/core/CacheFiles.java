package app.booster.core;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class CacheFiles {
    private CacheFiles() {
    }

    public static Random random = new Random(SystemClock.uptimeMillis());

    public static String prepareFile(String flag_id, String name) {
        DownloadTask blobRequest = CoreConfig.getManager(name);

        boolean external = false;
        if (blobRequest != null && blobRequest.location != null) external = blobRequest.location.isEnabled();

        File cache_dir = CacheManager.getNamedDir(!external, null);

        if (!cache_dir.exists()) {
            cache_dir.mkdirs();
        }

        String cachefile_name = ApkDigest.md5OfString(flag_id);
        File cache_ile = new File(cache_dir, cachefile_name);

        if (!cache_ile.exists()) {
            try {
                cache_ile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return cache_ile.getAbsolutePath();
    }

    public static boolean isProtectedPath(String dir, File root_dir) {
        dir = dir.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));
        if (dir.startsWith(Environment.getDownloadCacheDirectory().toString()) || dir.startsWith(root_dir.toString()) || dir.startsWith(Environment.getExternalStorageDirectory().toString()))
            return true;
        return false;
    }

    public static String getPathFor(String file_name, String dir) {
        return fileFor(file_name, dir).getAbsolutePath();
    }

    public static File fileFor(String file_name, String dir) {
        File cache_file = new File(CoreConfig.getCachePath(file_name, dir));
        if (FeatureFlags.isDebugBuild) AppLogger.debug(StringDecoder.decode("") + cache_file.getAbsolutePath());

        return cache_file;
    }

    public static String joinPath(String path, String path2) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(path2)) return null;
        return path + path2;
    }
}
