package app.booster.core;

import java.util.List;

public class Progress implements Runnable {
    public final BatchTask task;

    public Progress(BatchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        List items = this.task.items;
        int batchSize = this.task.index / items.size();
        this.task.cleaner.progress += batchSize;
        if (this.task.cleaner.progress > 100) {
            this.task.cleaner.progress = 100;
        }
        this.task.cleaner.listener.onProgress(this.task.cleaner.progress);
    }
}
