package app.booster.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BatchCleaner {
    private boolean stopped = false;
    private boolean notifiedStart = false;
    public ExecutorService executor;
    public Random random;
    public final Handler mainHandler;
    public boolean running;
    public int progress;
    public Listener2 listener;
    public ArrayList<Candidate> firstGroup;
    public ArrayList<Candidate> secondGroup;
    public ArrayList<String> pickedNames;

    public BatchCleaner() {
        this.random = new Random();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.firstGroup = new ArrayList<Candidate>();
        this.secondGroup = new ArrayList<Candidate>();
        this.pickedNames = new ArrayList<String>();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void selectItem(Candidate candidate, boolean phase1) {
        try {
            Thread.sleep(this.random.nextInt(50) + 150L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        candidate.selected = true;
        boolean shouldPick;
        if (phase1) {
            shouldPick = this.firstGroup.size() < 2
                    && this.random.nextInt(8) > 6
                    && !this.pickedNames.contains(candidate.label);
        } else {
            shouldPick = this.secondGroup.size() < 2
                    && this.random.nextInt(8) > 6
                    && !this.pickedNames.contains(candidate.label);
        }
        candidate.checked = shouldPick;
        if (shouldPick) {
            if (!this.notifiedStart) {
                this.notifiedStart = true;
                this.listener.onFirstItem();
            }
            if (phase1) {
                this.firstGroup.add(candidate);
            } else {
                this.secondGroup.add(candidate);
            }
            this.pickedNames.add(candidate.label);
        }
    }

    @SuppressLint("CheckResult")
    public final void submitBatch(List<Candidate> items, int batchIndex, boolean phase1) {
        if (this.stopped) {
            return;
        }
        if (!phase1) {
            this.progress += 40;
        }
        this.executor.execute(new BatchTask(this, items, phase1, batchIndex));
    }

    public void stop() {
        this.stopped = true;
        try {
            this.executor.shutdown();
            if (!this.executor.awaitTermination(1L, TimeUnit.SECONDS)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            this.executor.shutdownNow();
        }
    }

    public static boolean isStopped(BatchCleaner cleaner) {
        return cleaner.stopped;
    }

    public interface Listener2 {
        void onFirstItem();

        void onBatch(List<Candidate> items);

        void onProgress(int progress);

        void onFinished(ArrayList<Candidate> firstGroup, ArrayList<Candidate> secondGroup);

        void onResult(List<AppEntry> apps);
    }
}
