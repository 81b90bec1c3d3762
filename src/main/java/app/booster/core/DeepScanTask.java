package app.booster.core;

import android.content.Context;

/** The deep-scan form of the residual-file scan: walks the trash database's rules to the given depth level. */
public class DeepScanTask extends CacheScanTask {

    public DeepScanTask(Context context, ProgressTracker tracker, int depthLevel) {
        super(context, tracker, depthLevel);
    }
}
