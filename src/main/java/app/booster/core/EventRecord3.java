package app.booster.core;

public class EventRecord3 extends CacheItem {

    public String eventName;
    public String eventKey;
    public String eventValue;
    public long timestamp;
}
