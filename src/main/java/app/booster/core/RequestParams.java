package app.booster.core;

public class RequestParams {
    public String key;
    public String channel;
    public boolean enabled;
    public String value;
}
