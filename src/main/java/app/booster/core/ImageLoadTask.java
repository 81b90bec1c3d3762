package app.booster.core;

import android.content.Context;

import java.util.List;

public class ImageLoadTask extends CleanTask {
    private static final String TAG = StringDecoder.decode("");

    private Context context;
    private int progress;

    public ImageLoadTask(Context context, ProgressTracker tracker) {
        super(context, tracker);
        this.context = context;
    }

    private void subscribeProgress(int progress) {
        this.progress = progress;
        MediaStoreLoader.getInstance(this.context.getContentResolver()).reload(stopped, listener);
    }

    public Callback2 listener = new Callback2() {
        @Override
        public void onError(int failedCount, int total, String errMsg) {
            int processProgress = shareOf(getProgress(ImageLoadTask.this), failedCount, total);
            manager.updateProgress(processProgress, errMsg);
        }

        @Override
        public void onProgress(long processedBytes) {
            manager.reportProgress(CacheType.IMAGE_FILE, processedBytes);
        }

        @Override
        public void onItems(List<TaskInfo> itemList) {
            for (TaskInfo item : itemList) {
                settings.addItem(CacheType.IMAGE_FILE, item);
            }
        }

        @Override
        public void onComplete() {
            manager.updateProgress(getProgress(ImageLoadTask.this), null);
            manager.reportProgress(CacheType.IMAGE_FILE, 0L);
        }
    };

    public static int getProgress(ImageLoadTask task) {
        return task.progress;
    }

    @Override
    public void execute(int i) {
        if (!paused) {
            paused = true;
            subscribeProgress(i);
            paused = false;
        }
    }
}
