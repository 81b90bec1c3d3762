package app.booster.core;

import android.content.Context;

public abstract class ContextTransformation extends CleanTask {
    public ContextTransformation(Context context, ProgressTracker progressTracker) {
        super(context, progressTracker);
    }
}
