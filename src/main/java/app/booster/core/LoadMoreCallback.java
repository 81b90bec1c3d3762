package app.booster.core;

import androidx.annotation.NonNull;

/**
 * Told when the list in a ContentItem has been scrolled to its end and more items should load.
 */
public interface LoadMoreCallback {
    void onLoadMore(@NonNull ContentItem refreshLayout);
}
