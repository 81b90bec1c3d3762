package app.booster.core;

import java.util.List;

/**
 * Told the short-video groups and their total size once they are loaded.
 */
public interface ResultListener {
    void onResult(List<VideoGroup> groups, long totalSize);
}
