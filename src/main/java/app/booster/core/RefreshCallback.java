package app.booster.core;

import androidx.annotation.NonNull;

/**
 * Told when the user pulls a ContentItem down to refresh it (or it refreshes itself).
 */
public interface RefreshCallback {
    void onRefresh(@NonNull ContentItem refreshLayout);
}
