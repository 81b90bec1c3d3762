package app.booster.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.app.booster.app.BoostApplication;

import java.io.File;

public class ApkFileScanner extends BaseScanner {
    private static final String[] APK_EXCLUDE_PATHS = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    private static final String MEDIA_SELECTION = StringDecoder.decode("");

    public ApkFileScanner(Context context, ProgressTracker tracker) {
        super(context, tracker);
    }

    private CacheItem scanApkFile(File apkFile, String filePath) {
        CacheItem item = null;
        ApkInfo info = VideoFileCache.getInstance().getFileInfo(filePath);
        if (info != null) {
            item = info.toCacheItem();
        }
        if (item == null) {
            return null;
        }

        this.totalSize += item.lastModified;
        if (!stopped) {
            resultSink.addItem(CacheType.APK_FILE, item);
        }
        return item;
    }

    @SuppressLint("NewApi")
    private void scanApkFiles(int beginningStart) {
        Cursor cursor = null;
        try {
            cursor = BoostApplication.getInstance().getContentResolver().query(
                    MediaStore.Files.getContentUri(StringDecoder.decode("")),
                    new String[]{StringDecoder.decode("")},
                    MEDIA_SELECTION,
                    new String[]{StringDecoder.decode("")}, null);
            if (cursor == null) {
                return;
            }

            int totalFiles = cursor.getCount();
            if (totalFiles == 0) {
                this.progressListener.onProgress(beginningStart, null);
                return;
            }

            int index = 0;
            while (cursor.moveToNext() && !this.stopped) {
                String filePath = cursor.getString(0);
                int progress = ProgressCalculator.shareOf(beginningStart, index, totalFiles);
                this.progressListener.onProgress(progress, filePath);
                ++index;

                File apkFile = new File(filePath);
                if (!apkFile.exists()) {
                    continue;
                }

                boolean shouldSkip = false;
                String[] scanPaths = this.scanRoots;
                for (int pathIndex = 0, pathCount = scanPaths.length; pathIndex < pathCount; ++pathIndex) {
                    String basePath = scanPaths[pathIndex];
                    String[] excludePaths = APK_EXCLUDE_PATHS;
                    for (String excludePath : excludePaths) {
                        String excludeFullPath = new File(basePath, excludePath).getAbsolutePath();
                        if (filePath.startsWith(excludeFullPath)) {
                            shouldSkip = true;
                            break;
                        }
                    }
                    if (shouldSkip) {
                        break;
                    }
                }

                if (!shouldSkip) {
                    scanApkFile(apkFile, filePath);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void beginStep(int startProgress) {
        scanApkFiles(startProgress);
    }

    @Override
    public CacheType getSink() {
        return CacheType.APK_FILE;
    }
}
