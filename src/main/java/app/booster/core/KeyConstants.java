package app.booster.core;

public class KeyConstants {

    public static final String DEFAULT_CONFIG = StringDecoder.decode("");
}
