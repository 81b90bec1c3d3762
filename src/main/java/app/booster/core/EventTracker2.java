package app.booster.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry of the lock and result screens to the app's event pipeline (Analytics): events with a value or a JSON body,
 * the stage a screen's lifecycle reached, and locally counted events through getInstance().track().
 */
public final class EventTracker2 {
    private static final String EVENT_LIFECYCLE = "lifecycle";
    private static final EventTracker2 INSTANCE = new EventTracker2();

    private EventTracker2() {
    }

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    /** Counts the event on this device. */
    public void track(String name) {
        EventTracker.getInstance().track(name);
    }

    /** Reports the event with one value. */
    public static void sendEvent(Context context, String name, String value) {
        Analytics.getInstance(context).recordValue(name, value);
    }

    public static void sendEventWithFields(Context context, String name, String value) {
        sendEvent(context, name, value);
    }

    public static void sendEventWithData(Context context, String name, JSONObject data) {
        Analytics.getInstance(context).sendEvent(name, data);
    }

    /** Reports that a screen reached the given stage of its lifecycle. */
    public static void reportLifecycle(Context context, int stage) {
        JSONObject data = new JSONObject();
        try {
            data.put(Analytics.KEY_TYPE, stage);
        } catch (JSONException e) {
            return;
        }
        sendEventWithData(context, EVENT_LIFECYCLE, data);
    }
}
