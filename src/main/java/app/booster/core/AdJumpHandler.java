/*
 * A main-thread Handler that turns two message codes into screen launches for an ad key, and
 * starts ad loads while tracking a per-key loading flag. It holds AdConfig only through a weak
 * reference, so handleMessage, handleAction and loadAd each check first that it is still alive and
 * otherwise do nothing. handleMessage passes msg.obj as the key, with the message code, to
 * handleAction. handleAction launches only when AdConfig knows the key and the matching
 * prefsAccess check passes; an unknown key sets AdConfig.state to 3. loadAd marks the key as
 * loading, and its callback clears the mark on load or failure.
 */
package app.booster.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.orange.apple.activity.JGSRCAActivity;
import com.orange.apple.activity.JGSScLsSCActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AdJumpHandler extends Handler {
    /**
     * Dispatch in handleMessage and handleAction compares against the literals 1001 and 1002, not
     * these constants, so changing a value here without those literals stops the matching action.
     */
    public static final int MSG_OPEN_ACTIVITY = 1002;
    public static final int MSG_OPEN_SCAN_LIST = 1001;
    private static final int MSG_RESERVED = 1003;
    private final String TAG = getClass().getSimpleName();
    /**
     * Keyed by ad key; true while a load started by loadAd is waiting for onAdLoaded or
     * onAdFailed. In this class only loadAd and its callback write it.
     */
    public final HashMap<String, Boolean> loadingFlags = new HashMap<>();
    /**
     * Weak, so queued messages on the main looper do not keep the AdConfig alive after it is
     * released.
     */
    private final WeakReference<AdConfig> activityRef;

    public AdJumpHandler(AdConfig activity) {
        // Bound to the main looper, so handleMessage and the activity launches run on the UI
        // thread whichever thread builds the handler.
        super(Looper.getMainLooper());
        // All five known keys start at false, so a lookup before the first load gets false rather
        // than null.
        this.loadingFlags.put(AdConfig.KEY_1, false);
        this.loadingFlags.put(AdConfig.KEY_2, false);
        this.loadingFlags.put(AdConfig.KEY_3, false);
        this.loadingFlags.put(AdConfig.KEY_4, false);
        this.loadingFlags.put(AdConfig.KEY_5, false);
        this.activityRef = new WeakReference<>(activity);
    }

    private void handleAction(String key, final int action) {
        // The referent can be cleared between the check in handleMessage and this call, so it is
        // checked again here.
        final AdConfig activity = this.activityRef.get();
        if (activity == null) {
            if (Logger2.enabled) {
                String tag = this.TAG;
                StringBuilder sb = new StringBuilder();
                Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(action).toString());
                return;
            }
            return;
        }
        // Keys AdConfig does not recognise skip both launches and reach the state change at the
        // end.
        if (activity.isKnownKey(key)) {
            if (Logger2.enabled) {
                String tag = this.TAG;
                StringBuilder sb = new StringBuilder();
                Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).toString());
            }
            // The scan-list screen opens only if prefsAccess allows it for this context; otherwise
            // the message is dropped without any state change.
            if (action == 1001) {
                if (activity.prefsAccess.isScanListAllowed(activity.context)) {
                    if (Logger2.enabled) {
                        String tag = this.TAG;
                        StringBuilder sb = new StringBuilder();
                        Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).toString());
                    }
                    // Launched through launchWithMode with mode 0, unlike the plain launch used
                    // for action 1002.
                    ActivityLauncher2.launchWithMode(activity.context, JGSScLsSCActivity.class, 0);
                    return;
                } else {
                    if (Logger2.enabled) {
                        String tag = this.TAG;
                        StringBuilder sb = new StringBuilder();
                        Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).toString());
                        return;
                    }
                    return;
                }
            }
            if (action == 1002) {
                if (activity.prefsAccess.isRcaAllowed(activity.context)) {
                    if (Logger2.enabled) {
                        String tag = this.TAG;
                        StringBuilder sb = new StringBuilder();
                        Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).toString());
                    }
                    ActivityLauncher2.launch(activity.context, JGSRCAActivity.class);
                    return;
                } else {
                    if (Logger2.enabled) {
                        String tag = this.TAG;
                        StringBuilder sb = new StringBuilder();
                        Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).toString());
                        return;
                    }
                    return;
                }
            }
            // A known key with any other action code returns with nothing changed.
            return;
        }
        if (Logger2.enabled) {
            String tag = this.TAG;
            StringBuilder sb = new StringBuilder();
            Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(action).toString());
        }
        // Reached only for keys that isKnownKey rejects.
        AdConfig.state = 3;
    }

    /**
     * Returns false on every path, so callers cannot learn the outcome from the result; it shows
     * up in loadingFlags once a callback runs.
     */
    public boolean loadAd(final String key) {
        AdConfig activity = this.activityRef.get();
        if (activity == null) {
            if (Logger2.enabled) {
                String tag = this.TAG;
                StringBuilder sb = new StringBuilder();
                Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).toString());
            }
            return false;
        }
        // Copied into a final local so the callbacks log the value as it was when the request was
        // made.
        final boolean ready = activity.ready;
        if (Logger2.enabled) {
            String tag = this.TAG;
            StringBuilder sb = new StringBuilder();
            Logger2.log(tag, sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(ready).toString());
        }
        // Set before the request so a check made while the load is pending sees true; a callback
        // that runs during loadInto clears it again afterwards.
        this.loadingFlags.put(key, true);
        // The ad is loaded into a new FrameLayout that this method never adds to any view.
        AdConfig.getAdManager(activity.context).loadInto(activity.context, new FrameLayout(activity.context), key, StringDecoder.decode(""), true, new AdConfig.AdCallback() {
            @Override // app.booster.core.AdConfig.AdCallback
            public void onAdLoaded() {
                AdJumpHandler.this.loadingFlags.put(key, false);
                if (Logger2.enabled) {
                    String tag = AdJumpHandler.this.TAG;
                    StringBuilder sb = new StringBuilder();
                    Logger2.log(tag, sb.append(key).append(StringDecoder.decode("")).append(ready).toString());
                }
            }

            @Override // app.booster.core.AdConfig.AdCallback
            public void onAdFailed() {
                // A failure clears the flag and sets AdConfig.state to 3, the same state an
                // unknown key produces in handleAction.
                AdJumpHandler.this.loadingFlags.put(key, false);
                AdConfig.state = 3;
                if (Logger2.enabled) {
                    String tag = AdJumpHandler.this.TAG;
                    StringBuilder sb = new StringBuilder();
                    Logger2.log(tag, sb.append(key).append(StringDecoder.decode("")).append(ready).toString());
                }
            }

            // Shown, clicked and closed events are ignored here.
            @Override // app.booster.core.AdConfig.AdCallback
            public void onAdShown() {
            }

            @Override // app.booster.core.AdConfig.AdCallback
            public void onAdClicked() {
            }

            @Override // app.booster.core.AdConfig.AdCallback
            public void onAdClosed() {
            }
        });
        return false;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the AdConfig is gone are dropped, and any what value other
        // than 1001 or 1002 is ignored.
        if (this.activityRef.get() != null) {
            switch (msg.what) {
                case 1001:
                    // msg.obj must be a String or null; any other type throws ClassCastException
                    // here.
                    handleAction((String) msg.obj, 1001);
                    break;
                case 1002:
                    handleAction((String) msg.obj, 1002);
                    break;
            }
        }
    }
}
