package app.booster.core;

import android.content.Context;

import com.app.booster.utils.StorageUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Owner of a junk scan's tasks (JunkCleaner): gives them the storage roots, turns their progress reports into
 * the scan's overall progress for the listeners, and tells the listeners each junk type's total and, once every
 * scanned type has reported, that the scan is complete.
 */
public abstract class TrackerConfig implements ProgressTracker {
    protected final Context context;
    /** The junk types this scan collects. */
    protected final CacheType[] items;
    /** True when no scan is under way (not started, complete or stopped). */
    protected volatile boolean finished = true;

    /** Per reporting thread: progress banked from its earlier tasks and the latest progress of its current one. */
    private final Map<Thread, int[]> threadProgress = new HashMap<>();
    private final Set<CacheType> finishedTypes = EnumSet.noneOf(CacheType.class);
    private int overallProgress;
    private String lastPath;

    protected TrackerConfig(Context context, CacheType[] types) {
        this.context = context;
        this.items = types != null ? types : new CacheType[0];
    }

    public abstract List<ScanListener2> getListeners();

    /** How many junk types got a scan task; the scan is complete when that many have reported. */
    public abstract int getItemCount();

    public abstract void addListener(ScanListener2 listener);

    @Override
    public String[] getNames() {
        List<String> roots = StorageUtils.getStorageRoots(context);
        return roots.toArray(new String[0]);
    }

    /** Forgets the progress of an earlier run before the tasks of a new one start. */
    protected synchronized void stopAll() {
        threadProgress.clear();
        finishedTypes.clear();
        overallProgress = 0;
    }

    /** Tells the listeners that the scan was stopped (onCancel: the scan ended, complete or stopped). */
    protected void cancelAll() {
        for (ScanListener2 listener : getListeners()) {
            listener.onCancel();
        }
    }

    @Override
    public void updateProgress(int progress, String path) {
        int overall;
        synchronized (this) {
            int[] state = threadProgress.get(Thread.currentThread());
            if (state == null) {
                state = new int[2];
                threadProgress.put(Thread.currentThread(), state);
            }
            if (progress < state[1]) {
                // A new task started on this thread: keep what the earlier one reached.
                state[0] += state[1];
            }
            state[1] = progress;
            lastPath = path;
            int sum = 0;
            for (int[] value : threadProgress.values()) {
                sum += value[0] + value[1];
            }
            overallProgress = Math.max(overallProgress, Math.min(sum, 99));
            overall = overallProgress;
        }
        long size = getInfo().getTotalSize();
        for (ScanListener2 listener : getListeners()) {
            listener.onItemFound(path, overall, size);
        }
    }

    @Override
    public void onScanFinished(CacheType type, long size) {
        boolean complete;
        int overall;
        String path;
        synchronized (this) {
            if (isScanned(type)) {
                finishedTypes.add(type);
            }
            complete = !finished && finishedTypes.size() >= getItemCount();
            if (complete) {
                finished = true;
                overallProgress = 100;
            }
            overall = overallProgress;
            path = lastPath;
        }
        long total = getInfo().getTotalSize();
        for (ScanListener2 listener : getListeners()) {
            listener.onProgress(type, size);
            // The junk found so far includes this type's items, also when no progress step followed them.
            listener.onItemFound(path, overall, total);
        }
        if (complete) {
            getInfo().markAllSynced();
            for (ScanListener2 listener : getListeners()) {
                listener.onComplete();
                // The screens take the scan's end (its result) in onCancel, as after a stop.
                listener.onCancel();
            }
        }
    }

    private boolean isScanned(CacheType type) {
        for (CacheType item : items) {
            if (item == type) {
                return true;
            }
        }
        return false;
    }
}
