package app.booster.core;

import android.content.Context;

/**
 * A junk scan task that collects one junk type: execute() hands a subclass the storage roots and its share of the
 * progress, the subclass adds what it finds to {@code resultSink} and sums it in {@code totalSize}, and the total
 * is then reported to the tracker under the subclass's type.
 */
public abstract class BaseScanner extends CleanTask {
    /** Where found items go. */
    protected final SizeTracker resultSink;
    /** Takes the overall progress and the path being scanned. */
    protected final StepProgress progressListener;
    /** Storage roots to scan, set when the task starts. */
    protected String[] scanRoots = new String[0];
    /** Bytes found so far. */
    protected long totalSize;

    /** Receives a scan step's progress and the path it reached (may be null). */
    public interface StepProgress {
        void onProgress(int progress, String path);
    }

    public BaseScanner(Context context, ProgressTracker tracker) {
        super(context, tracker);
        this.resultSink = tracker.getInfo();
        this.progressListener = tracker::updateProgress;
    }

    @Override
    public void execute(int budget) {
        running = true;
        try {
            totalSize = 0;
            scanRoots = tracker.getNames();
            beginStep(budget);
            if (!stopped) {
                tracker.onScanFinished(getSink(), totalSize);
            }
        } finally {
            running = false;
        }
    }

    /** Scans, reporting progress up to {@code startProgress}, the share this task was given. */
    public abstract void beginStep(int startProgress);

    /** The junk type this task collects. */
    public abstract CacheType getSink();
}
