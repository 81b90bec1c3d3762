package app.booster.core;

@Deprecated
public class LegacyKeys {
    public static final String key = StringDecoder.decode("");

    public static String getKey() {
        return key;
    }
}
