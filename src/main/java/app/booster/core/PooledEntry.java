package app.booster.core;

/**
 * A progress event of a download: source package (key), download package (value), file (name), total and
 * received bytes (startTime, endTime), priority (count) and state (flags: 192 running, 200 done).
 */
public class PooledEntry {
    public String key;
    public String value;
    public String name;
    public long startTime;
    public long endTime;
    public int count;
    public int flags;
}
