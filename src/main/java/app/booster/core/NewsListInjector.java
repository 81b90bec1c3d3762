package app.booster.core;

import com.app.booster.ui.hot.NewsListFragment;

/**
 * Sets up a news list page each time its view is created: the page starts unscrolled, unseen and with no
 * refresh pending, whatever its previous view went through.
 */
public final class NewsListInjector {
    private NewsListInjector() {
    }

    public static void inject(NewsListFragment fragment) {
        fragment.resumed = false;
        fragment.scrolled = false;
        fragment.dirty = false;
        fragment.paused = false;
        fragment.refreshPending = false;
    }
}
