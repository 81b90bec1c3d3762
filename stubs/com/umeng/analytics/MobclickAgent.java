package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (MobclickAgent, not served by any registry): keeps the events it is
 * given in memory, in order, so that a test can read them; sends nothing.
 */
public class MobclickAgent {
    /** One recorded event: its id and its attributes (empty when none were given). */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, (Map<String, String>) null);
    }

    /** An event with a label, kept as the attribute "label". */
    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, Collections.singletonMap("label", label));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Map<String, String> copy = attributes == null ? new HashMap<String, String>() : new HashMap<>(attributes);
        synchronized (events) {
            events.add(new Event(eventId, copy));
        }
    }

    /** The events recorded so far. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
