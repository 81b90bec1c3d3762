package app.booster.core;

import com.app.booster.app.BoostApplication;
import com.app.booster.utils.AppTaskUtils;

import java.util.List;

public class BatchTask implements Runnable {
    public final BatchCleaner cleaner;
    public final List items;
    public final boolean first;
    public final int index;

    public BatchTask(BatchCleaner cleaner, List items, boolean first, int index) {
        this.cleaner = cleaner;
        this.items = items;
        this.first = first;
        this.index = index;
    }

    @Override
    public void run() {
        // items are processed in groups of up to four
        for (int i = 0; i < this.items.size(); i += 4) {
            List<Candidate> subList = this.items.subList(i, Math.min(i + 4, this.items.size()));
            this.cleaner.listener.onBatch(subList);
            for (Candidate candidate : subList) {
                this.cleaner.selectItem(candidate, this.first);
                this.cleaner.mainHandler.post(new Progress(this));
                this.cleaner.listener.onBatch(subList);
            }
        }
        if (BatchCleaner.isStopped(this.cleaner)) {
            return;
        }
        if (this.first) {
            this.cleaner.listener.onResult(AppTaskUtils.getInstance(BoostApplication.getInstance()).getInstalledAppsFiltered(BoostApplication.getInstance(), true));
        } else {
            this.cleaner.listener.onFinished(this.cleaner.firstGroup, this.cleaner.secondGroup);
        }
    }
}
