package app.booster.core;

import android.content.Context;

/**
 * Report events of the SDK facade (DeviceInfo2, WeeklyPromptChecker): builds EventRecords and hands them,
 * with the session pings, to the report service through ServiceClient.
 */
public final class EventTracker3 {
    /** Service message: a session ping. */
    public static final int CODE_PING = 4;

    private static EventTracker3 instance;

    private final ServiceClient client;

    private EventTracker3(Context context) {
        this.client = ServiceClient.getInstance(context);
    }

    public static synchronized EventTracker3 getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker3(context.getApplicationContext());
        }
        return instance;
    }

    /** Sends an event with the given ids and label that carries a text. */
    public boolean recordValue(String label, int typeId, int subtypeId, int categoryId, String extra) {
        return client.send(new EventRecord(typeId, subtypeId, categoryId, label, 0, extra));
    }

    /** Sends the event described by the config with its value. */
    public boolean enqueue(PromptConfig config, String value) {
        return client.send(new EventRecord(config, value));
    }

    public boolean sendPingEvent() {
        return client.sendCode(CODE_PING);
    }

    public boolean sendStartEvent() {
        return client.startService();
    }
}
