package app.booster.core;

import android.content.Context;
import android.os.Process;

import java.io.File;

/**
 * One step of a junk scan run by JunkCleaner: execute(budget) scans, adds the items it finds
 * to the tracker's SizeTracker and reports progress within its share of the budget.
 * The scanners name the tracker and the item holder differently, so each name is kept.
 */
public abstract class CleanTask {
    protected final Context context;
    protected final ProgressTracker manager;
    protected final ProgressTracker tracker;
    protected final ProgressTracker progress;
    protected final SizeTracker settings;
    protected final SizeTracker reporter;
    protected final SizeTracker dispatcher;
    /** Set by requestStop(); the scan loops end when they see it. */
    protected volatile boolean stopped;
    protected volatile boolean cancelled;
    /** True while execute() is working. */
    protected volatile boolean paused;
    protected volatile boolean running;

    public CleanTask(Context context, ProgressTracker tracker) {
        this.context = context;
        this.manager = tracker;
        this.tracker = tracker;
        this.progress = tracker;
        SizeTracker info = tracker.getInfo();
        this.settings = info;
        this.reporter = info;
        this.dispatcher = info;
    }

    /** Scans; {@code budget} is the share of the overall progress this task reports up to. */
    public abstract void execute(int budget);

    public void requestStop() {
        stopped = true;
        cancelled = true;
    }

    public boolean isPaused() {
        return paused || running;
    }

    /** Whether a package is left out of the scan: this app or one the user whitelisted. */
    protected boolean shouldSkip(String packageName, int uid) {
        if (packageName == null) {
            return true;
        }
        if (packageName.equals(context.getPackageName()) || uid == Process.myUid()) {
            return true;
        }
        return WhiteListManager.getInstance(context).isWhiteListed(packageName);
    }

    public String formatSize(long bytes) {
        return SizeFormatter2.formatSize(bytes);
    }

    public static int shareOf(int budget, int done, int total) {
        return ProgressCalculator.shareOf(budget, done, total);
    }

    /**
     * Splits a progress budget over scan roots by weight; without weights, by how many
     * entries each root holds. The shares add up to the budget.
     */
    public static int[] distributeByFiles(int[] weights, String[] roots, int budget) {
        if (roots == null || roots.length == 0) {
            return null;
        }
        int count = roots.length;
        long[] w = new long[count];
        long sum = 0;
        for (int i = 0; i < count; i++) {
            if (weights != null && i < weights.length) {
                w[i] = Math.max(weights[i], 0);
            } else {
                String[] entries = new File(roots[i]).list();
                w[i] = entries == null ? 0 : entries.length;
            }
            sum += w[i];
        }
        int[] shares = new int[count];
        int given = 0;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                shares[i] = budget - given;
            } else {
                shares[i] = sum == 0 ? budget / count : (int) (budget * w[i] / sum);
                given += shares[i];
            }
        }
        return shares;
    }
}
