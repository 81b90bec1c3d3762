package app.booster.core;

import java.util.Map;

/**
 * One stored event read back for upload: row id, name, time and extra data.
 */
public class EventRecord4 {
    public final long id;
    public final String name;
    public final long timestamp;
    public final Map<String, Object> extra;

    public EventRecord4(long id, String name, long timestamp, Map<String, Object> extra) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.extra = extra;
    }
}
