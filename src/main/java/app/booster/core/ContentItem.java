/*
 * Wraps a scrolling child in a frame that turns a downward drag at the child's top into a refresh,
 * and a scroll to a RecyclerView's end into a load-more. onInterceptTouchEvent takes the gesture,
 * onTouchEvent moves the first child and decides on release, and settleContent animates it back.
 * The refreshing and loadingMore flags refuse repeat calls until the host calls finishRefresh() or
 * finishLoadMore(), and a load-more is skipped while a refresh runs.
 */
package app.booster.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh frame around a list: pulling the list down past REFRESH_DISTANCE_DP while it is at its top
 * starts a refresh, scrolling it to its end starts a load-more; each runs until finishRefresh() /
 * finishLoadMore(), and either can be switched off.
 */
public class ContentItem extends FrameLayout {
    private static final int REFRESH_DISTANCE_DP = 64;
    /**
     * Half the finger travel becomes child offset, so with a density of 2.0 the 128 px threshold
     * needs 256 px of drag.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Minimum downward travel in px before a move counts as a pull, so taps and small jitters
     * still reach the child.
     */
    private final int touchSlop;
    private final float refreshDistance;
    private RefreshCallback refreshListener;
    private LoadMoreCallback loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;

    public ContentItem(Context context) {
        this(context, null);
    }

    public ContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public ContentItem setOnRefreshListener(RefreshCallback listener) {
        refreshListener = listener;
        return this;
    }

    public ContentItem setOnLoadMoreListener(LoadMoreCallback listener) {
        loadMoreListener = listener;
        return this;
    }

    public ContentItem setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    public ContentItem setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** Starts a refresh as if the user had pulled; false when refreshing is off or already running. */
    public boolean autoRefresh() {
        // Sets refreshing before the callback, so a pull or call during onRefresh is refused; it
        // stays set until finishRefresh().
        if (!refreshEnabled || refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    public ContentItem finishRefresh() {
        // Clearing the flag lets pulls be intercepted again, and settleContent slides the child
        // back from where the pull left it.
        refreshing = false;
        settleContent();
        return this;
    }

    public ContentItem finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a RecyclerView child gets the load-more listener; any other kind of child never
        // triggers loadMore.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                    // last row is reached.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (!loadMoreEnabled || loadingMore || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
    }

    private View content() {
        // Only the first child is moved and checked; later children stay put.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (!refreshEnabled || refreshing || content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts only once the finger has moved down more than touchSlop while the
                // child cannot scroll further up; from then on the gesture is intercepted and goes
                // to onTouchEvent.
                if (event.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (!dragging || content == null) {
            return super.onTouchEvent(event);
        }
        // Clamped at 0 so dragging back above the start point never shifts the child upward.
        float offset = Math.max(0, (event.getY() - downY) * DRAG_RATE);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // CANCEL never refreshes; an UP at or past refreshDistance starts a refresh and
                // leaves the child pulled down until finishRefresh() settles it.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshDistance) {
                    autoRefresh();
                } else {
                    settleContent();
                }
                return true;
            default:
                return true;
        }
    }

    private void settleContent() {
        final View content = content();
        if (content == null || content.getTranslationY() == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationY(), 0);
        animator.addUpdateListener(a -> content.setTranslationY((float) a.getAnimatedValue()));
        animator.start();
    }
}
