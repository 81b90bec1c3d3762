package app.booster.core;

import java.util.List;

/** Receives what MediaStoreLoader loads: image albums, their sizes and errors. */
public interface Callback2 {

    void onItems(List<TaskInfo> items);

    void onProgress(long totalSize);

    void onError(int position, int total, String message);

    void onComplete();
}
