package app.booster.core;

import java.util.List;

public interface ProgressListener {
    void onProgress(float progress, long elapsedTime);

    void onFinished(long totalTime, List<Long> results);

    void onError(Exception e);
}
