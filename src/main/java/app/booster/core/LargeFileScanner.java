package app.booster.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

public class LargeFileScanner extends CleanTask {
    public static final long LARGE_SIZE_THRESHOLD = 10485760L;
    public static final String volumeName = StringDecoder.decode("");
    private Context context4;

    private void addLargeFile(File file, String path, long filesize, long addDate) {
        CacheItem item = new CacheItem();
        item.dateAdded = addDate;
        item.category = CacheType.LARGE_FILE;
        item.title = file.getName();
        item.lastModified = file.lastModified();
        item.pakageName = AppCategoryResolver.categorize(item.title);
        item.path = path;
        item.count = 1;
        item.size = filesize;
        item.displaySize = false;
        item.checked = false;
        if (!stopped) {
            settings.addItem(item.category, item);
        }
    }

    @TargetApi(11)
    private void queryLargeFiles(int totalFileComparisons) {
        long totalJunk = 0;
        Cursor cursor = null;
        try {
            cursor = this.context4.getContentResolver().query(MediaStore.Files.getContentUri(volumeName), new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, StringDecoder.decode(""), null, null);
            if (cursor != null && cursor.getCount() != 0) {
                // Largest files first
                class SizeComparator implements Comparator<CacheItem> {
                    @Override
                    public int compare(CacheItem item1, CacheItem item2) {
                        if (item1.size < item2.size) {
                            return 1;
                        }
                        if (item1.size > item2.size) {
                            return -1;
                        }
                        return 0;
                    }
                }

                while (true) {
                    if (!cursor.moveToNext()) {
                        Collections.sort(this.settings.getItems(CacheType.LARGE_FILE), new SizeComparator());
                        break;
                    }
                    if (this.stopped) {
                        break;
                    }
                    String fileName = cursor.getString(0);
                    if (!TextUtils.isEmpty(fileName)) {
                        String absFile = PathUtils.normalize(fileName);
                        if (!TextUtils.isEmpty(absFile) && !absFile.startsWith(StringDecoder.decode("")) && !absFile.startsWith(StringDecoder.decode(""))) {
                            long fileSize = cursor.getLong(1);
                            long addDate = cursor.getLong(2);
                            File file = new File(fileName);
                            if (new File(fileName).exists()) {
                                totalJunk += fileSize;
                                addLargeFile(file, fileName, fileSize, addDate);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.manager.onTaskFinished(totalFileComparisons, null);
            this.manager.onSizeCalculated(CacheType.LARGE_FILE, totalJunk);
            if (cursor != null) {
                cursor.close();
            }
            return;
        } catch (Throwable th) {
            this.manager.onTaskFinished(totalFileComparisons, null);
            this.manager.onSizeCalculated(CacheType.LARGE_FILE, totalJunk);
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        this.manager.onTaskFinished(totalFileComparisons, null);
        this.manager.onSizeCalculated(CacheType.LARGE_FILE, totalJunk);
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void execute(int totalFileComparisons) {
        if (!this.paused) {
            this.paused = true;
            queryLargeFiles(totalFileComparisons);
            this.paused = false;
        }
    }

    public LargeFileScanner(Context context, ProgressTracker manager) {
        super(context, manager);
        this.context4 = context;
    }
}
