package app.booster.core;

public final class AppConstants {
    public static final String NULL_TOKEN = null;
    public static final int VERSION_CODE = 1;
    public static final String PREF_KEY_TAG = StringDecoder.decode("");
    public static final String PREF_KEY_MODE = StringDecoder.decode("");
    public static final boolean DEBUG_ENABLED = false;
    public static final String DEFAULT_LABEL = StringDecoder.decode("");
}
