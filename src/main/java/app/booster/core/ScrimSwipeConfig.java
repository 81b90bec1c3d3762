package app.booster.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Swipes an activity away: its content slides with the finger over a scrim that dims what lies behind (the
 * previous activity, which slides in at a fraction of the speed) and lightens as the swipe opens; listeners
 * finish the activity when the swipe completes.
 */
public class ScrimSwipeConfig extends SwipeItem {
    private static final int SHADOW_COLOR = 0x66000000;

    private final Activity activity;
    private final SwipeGuard swipeGuard;
    private final Paint scrimPaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private float alpha = 0.5f;
    private float moveFactor = 0.5f;
    private int minSwipeSize;
    private int maxSwipeSize = Integer.MIN_VALUE;
    private int swipeSize;
    private boolean setUp;
    private Activity previousActivity;
    private int shiftX;
    private int shiftY;

    public ScrimSwipeConfig(Activity activity) {
        this.activity = activity;
        this.swipeGuard = new SwipeGuard(activity);
        scrimPaint.setColor(0xFF000000);
    }

    /** The scrim's alpha (0-1) behind the content when the swipe starts; it fades out as the swipe opens. */
    public ScrimSwipeConfig setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /** How far the previous activity is pushed aside, as a part of the size: it slides in as the swipe opens. */
    public ScrimSwipeConfig setMoveFactor(float moveFactor) {
        this.moveFactor = moveFactor;
        return this;
    }

    /** The distance a swipe must pass before the content starts to follow. */
    public ScrimSwipeConfig setMinSwipeSize(int minSwipeSize) {
        this.minSwipeSize = minSwipeSize;
        return this;
    }

    /** The distance at which the swipe is fully open; 0 or less for the whole size. */
    public ScrimSwipeConfig setMaxSwipeSize(int maxSwipeSize) {
        this.maxSwipeSize = maxSwipeSize;
        return this;
    }

    /** The width of the shadow along the content's moving edge; 0 for none. */
    public ScrimSwipeConfig setSwipeSize(int swipeSize) {
        this.swipeSize = swipeSize;
        return this;
    }

    /**
     * Readies the window to be swiped: its background moves onto the content, so what lies below shows through.
     * Done at the first swipe otherwise.
     */
    public ScrimSwipeConfig setup() {
        if (!setUp) {
            SwipeGuard.attach(activity);
            setUp = true;
        }
        return this;
    }

    @Override
    public int getOpenDistance() {
        int full = super.getOpenDistance();
        return maxSwipeSize > 0 ? Math.min(maxSwipeSize, full) : full;
    }

    @Override
    public void onSwipeAccepted(int activePointerId, boolean settling, float initialMotionX, float initialMotionY) {
        setup();
        if (!swipeGuard.isSwipeAllowed()) {
            swipeGuard.acquire();
        }
        previousActivity = SwipeBackHelper.getPreviousActivity(activity);
        super.onSwipeAccepted(activePointerId, settling, initialMotionX, initialMotionY);
    }

    @Override
    public void onDisplayDistanceChanged(int distanceXToDisplay, int distanceYToDisplay, int dx, int dy) {
        shiftX = Integer.signum(distanceXToDisplay) * Math.max(0, Math.abs(distanceXToDisplay) - minSwipeSize);
        shiftY = Integer.signum(distanceYToDisplay) * Math.max(0, Math.abs(distanceYToDisplay) - minSwipeSize);
        View contentView = wrapper.getContentView();
        if (contentView != null) {
            contentView.setTranslationX(shiftX);
            contentView.setTranslationY(shiftY);
        }
        float rest = 1f - getProgress();
        View previousContent = previousContent();
        if (previousContent != null) {
            previousContent.setTranslationX(-Integer.signum(shiftX) * width * moveFactor * rest);
            previousContent.setTranslationY(-Integer.signum(shiftY) * height * moveFactor * rest);
        }
        wrapper.invalidate();
    }

    @Override
    public void drawSwipe(Canvas canvas) {
        if (shiftX == 0 && shiftY == 0) {
            return;
        }
        float left = shiftX > 0 ? 0 : shiftX < 0 ? width + shiftX : 0;
        float top = shiftY > 0 ? 0 : shiftY < 0 ? height + shiftY : 0;
        float right = shiftX != 0 ? left + Math.abs(shiftX) : width;
        float bottom = shiftY != 0 ? top + Math.abs(shiftY) : height;
        scrimPaint.setAlpha((int) (255 * DimenUtils.clamp(alpha, 0f, 1f) * (1f - getProgress())));
        canvas.drawRect(left, top, right, bottom, scrimPaint);
        if (swipeSize <= 0) {
            return;
        }
        // the shadow lies on the uncovered side of the content's moving edge and fades away from it
        float edgeX = shiftX > 0 ? right : left;
        float edgeY = shiftY > 0 ? bottom : top;
        if (shiftX != 0) {
            float from = shiftX > 0 ? edgeX - swipeSize : edgeX + swipeSize;
            shadowPaint.setShader(new LinearGradient(from, 0, edgeX, 0, 0, SHADOW_COLOR, Shader.TileMode.CLAMP));
            canvas.drawRect(Math.min(from, edgeX), 0, Math.max(from, edgeX), height, shadowPaint);
        } else {
            float from = shiftY > 0 ? edgeY - swipeSize : edgeY + swipeSize;
            shadowPaint.setShader(new LinearGradient(0, from, 0, edgeY, 0, SHADOW_COLOR, Shader.TileMode.CLAMP));
            canvas.drawRect(0, Math.min(from, edgeY), width, Math.max(from, edgeY), shadowPaint);
        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        resetPrevious();
        swipeGuard.release();
    }

    @Override
    public void onOpened() {
        super.onOpened();
        resetPrevious();
    }

    @Override
    public void onDetachFromWrapper() {
        super.onDetachFromWrapper();
        View contentView = wrapper.getContentView();
        if (contentView != null) {
            contentView.setTranslationX(0f);
            contentView.setTranslationY(0f);
        }
        shiftX = 0;
        shiftY = 0;
        resetPrevious();
        swipeGuard.release();
    }

    /** The content root of the activity below, or null when there is none. */
    private View previousContent() {
        if (previousActivity == null || previousActivity.isFinishing()) {
            return null;
        }
        ViewGroup decorView = (ViewGroup) previousActivity.getWindow().getDecorView();
        return decorView.getChildAt(0);
    }

    private void resetPrevious() {
        View previousContent = previousContent();
        if (previousContent != null) {
            previousContent.setTranslationX(0f);
            previousContent.setTranslationY(0f);
        }
        previousActivity = null;
    }
}
