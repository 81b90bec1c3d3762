package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of a scene ad task: run() asks whether the scene may show now, then starts it; the scene's ad is queued
 * through AdQueueManager, which answers on the listeners below (ready or failed), and the task ends with
 * complete(), notifyFailed() or finishFlow(). Subclasses name their steps in one of the forms below
 * (canShow/isReady, show/execute/launchFlow, ...); each form falls through to the next.
 */
public abstract class BaseAdTask {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;
    private static final int STATE_FAILED = 3;

    protected final Context context = AdManager.getAppContext();
    protected final String tag = OrderLauncher.TAG;
    protected final String logTag = tag;
    protected String unitId = "";
    protected String adId = "";
    protected String sceneName = "";
    private int state = STATE_IDLE;

    /** Told when the queued ad is ready to show. */
    protected final AdResultListener taskListener = new AdResultListener() {
        @Override
        public void onAdReady(AdConfig2 config) {
            onFlowSucceeded(config);
        }
    };
    protected final AdResultListener eventListener = taskListener;
    protected final AdResultListener adType = taskListener;

    /** Told when the queued ad could not be loaded. */
    protected final AdQueueManager.LoadCallback taskOptions = new AdQueueManager.LoadCallback() {
        @Override
        public void onConfigReady(AdConfig2 config) {
            onFlowFailed(config);
        }
    };
    protected final AdQueueManager.LoadCallback loadListener = taskOptions;
    protected final AdQueueManager.LoadCallback adCallback = taskOptions;

    /** Runs the task: starts the scene if it may show now, else ends at once. */
    public void run() {
        if (!isReady()) {
            Logger3.logInfo(logTag, getPlacementId() + " may not show now");
            finishFlow();
            return;
        }
        state = STATE_RUNNING;
        show();
    }

    // Whether the scene may show now.
    public boolean isReady() {
        return canShow();
    }

    public boolean canShow() {
        return false;
    }

    // The task's name, for the logs.
    @NonNull
    public String getPlacementId() {
        return getTitle();
    }

    @NonNull
    public String getTitle() {
        return getTag();
    }

    @NonNull
    public String getTag() {
        return getClass().getSimpleName();
    }

    // Starts the scene.
    public void show() {
        execute();
    }

    public void execute() {
        launchFlow();
    }

    public void launchFlow() {
        complete();
    }

    // The queued ad is ready.
    public void onFlowSucceeded(AdConfig2 config) {
        onSuccess(config);
    }

    public void onSuccess(AdConfig2 config) {
        launch(config);
    }

    public void launch(AdConfig2 config) {
        complete();
    }

    // The queued ad failed.
    public void onFlowFailed(AdConfig2 config) {
        onFailure(config);
    }

    public void onFailure(AdConfig2 config) {
        loadAndShow(config);
    }

    public void loadAndShow(AdConfig2 config) {
        notifyFailed();
    }

    /** The scene has been handled. */
    public void complete() {
        end(STATE_DONE);
    }

    /** The scene could not be shown. */
    public void notifyFailed() {
        end(STATE_FAILED);
    }

    /** The scene ends without showing (not allowed now, or nothing to show). */
    public void finishFlow() {
        end(STATE_DONE);
    }

    public boolean isConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    private void end(int endState) {
        if (state == STATE_DONE || state == STATE_FAILED) {
            return;
        }
        state = endState;
        Logger3.logInfo(logTag, getPlacementId() + " ended in state " + endState);
    }
}
