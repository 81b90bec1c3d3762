package app.booster.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.booster.utils.StorageUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class AppCacheScanner extends CleanTask {
    private static final int THREAD_COUNT = 2;
    private static final String TAG = "";

    public AppCacheScanner(Context context, ProgressTracker manager) {
        super(context, manager);
    }

    @Override
    public void execute(int total) {
        paused = true;
        scanApps(total);
        paused = false;
    }

    public static void initStorage(Context context) {
        StorageUtils.clearCache(context);
    }

    private long scanApps(final int total) {
        long startMs = System.currentTimeMillis();
        if (stopped) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications = null;
        try {
            applications = pm.getInstalledApplications(0);
        } catch (Exception ex) {

        }

        final long[] totalSize = new long[1];
        final int count = applications == null ? 0 : applications.size();
        if (count == 0) {
            manager.updateProgress(total, null);
        }
        final List<ApplicationInfo> finalAppList = applications;
        final AtomicInteger progress = new AtomicInteger(0);
        final Object totalSizeLock = new Object();
        final CountDownLatch latch = new CountDownLatch(THREAD_COUNT);

        for (int i = 0; i < THREAD_COUNT; i++) {
            final int myTotal = total;
            final PackageManager finalPm = pm;
            ThreadManager.executeBackground(() -> {
                while (!stopped) {
                    int index = progress.getAndIncrement();
                    if (index >= count) {
                        break;
                    }
                    ApplicationInfo appInfo = finalAppList.get(index);
                    String packageName = appInfo.packageName;

                    if (TextUtils.equals(StringDecoder.decode(""), packageName)) {
                        continue;
                    }

                    int share = CleanTask.shareOf(myTotal, index, count);
                    String title = appInfo.loadLabel(finalPm).toString();
                    manager.updateProgress(share, title);

                    if (shouldSkip(packageName, appInfo.uid)) {
                        continue;
                    }

                    long dirSize = getDirSize(context, packageName);

                    if (stopped) {
                        break;
                    }
                    synchronized (totalSizeLock) {
                        if (dirSize < 0) {
                            continue;
                        }

                        if (dirSize != 0) {
                            CacheItem item = new CacheItem();
                            // 初始化item属性
                            item.type = CacheType.APP_CACHE;
                            item.name = packageName;
                            item.appPath = title;
                            item.path = appInfo.sourceDir;
                            item.lastModified = dirSize;
                            settings.addItem(CacheType.APP_CACHE, item);

                            totalSize[0] += dirSize;
                        }
                    }
                }
                latch.countDown();
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            // ignore
        }

        if (stopped) {
            return totalSize[0];
        }

        stopped = true;
        this.manager.onScanFinished(CacheType.APP_CACHE, totalSize[0]);

        return totalSize[0];
    }


    public static long getDirSize(Context context, String packageName) {
        return StorageUtils.getCacheSize(context, packageName, true);
    }

}
