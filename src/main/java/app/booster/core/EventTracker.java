package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.booster.app.BoostApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Counts the app's named events (persistently, one counter per name), queues them until flush() and hands each
 * to the event upload (EventReporter).
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private final List<String> pending = new ArrayList<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BoostApplication.getInstance().getSharedPreferences("event_tracker", Context.MODE_PRIVATE);
    }

    public void track(String name) {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
        synchronized (pending) {
            pending.add(name);
        }
        EventReporter.logEvent(name, System.currentTimeMillis(), null);
    }

    public void trackEvent(String name) {
        track(name);
    }

    public void record(String name) {
        track(name);
    }

    public void logEvent(String name) {
        track(name);
    }

    /** An event with what was tapped and on which page. */
    public void logEvent(String name, String action, String label, String page) {
        track(join(name, action, label, page));
    }

    public void trackEventWithParams(String name, String action, String label, String page) {
        logEvent(name, action, label, page);
    }

    /** An event with named values, recorded as the event name and its value pairs. */
    public void trackEventWithParams(String name, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(name);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            sb.append('_').append(entry.getKey()).append('=').append(entry.getValue());
        }
        track(sb.toString());
    }

    public void reportAction(String name, String action, String label, String page) {
        logEvent(name, action, label, page);
    }

    public void logSwitch(String name, String item, boolean on) {
        track(join(name, item, on ? "on" : "off"));
    }

    public void reportClick(String name) {
        track(join("click", name));
    }

    public void reportExit(String name, String page) {
        track(join(name, page));
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('_');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public int getCount(String name) {
        return prefs().getInt(name, 0);
    }

    /** Hands the queued events on and empties the queue; returns how many there were. */
    public int flush() {
        List<String> events;
        synchronized (pending) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (String event : events) {
            Log.i(TAG, event);
        }
        return events.size();
    }
}
