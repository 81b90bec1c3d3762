package app.booster.core;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the news feed: new rows fade in over the same time as a changed row (an ad slot that got its
 * ad) cross-fades.
 */
public class FeedItemAnimator extends DefaultItemAnimator {
    @Override
    public long getAddDuration() {
        return getChangeDuration();
    }
}
