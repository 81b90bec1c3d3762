package app.booster.core;

public class Constants2 {
    public static final boolean ENABLED = false;

    public static final int BUFFER_SIZE_SMALL = 4096;

    public static final int BUFFER_SIZE_LARGE = 32768;

    public static final int BUFFER_SIZE_PAGE = 4096;

    public static final long TIMEOUT_MS = 1500;

    public static final int MAX_ATTEMPTS = 5;

    public static final int TIMEOUT_SECONDS = 30;

    public static final int RETRY_LIMIT = 5;

    public static final int RETRY_DELAY = 30;

    public static final int SECONDS_PER_DAY = 86400;

    public static final int MILLIS_PER_SECOND = 1000;

    public static final String PREF_KEY_FIRST_RUN = StringDecoder.decode("");
    public static final String PREF_KEY_LAST_SCAN = StringDecoder.decode("");
    public static final String PREF_KEY_SCAN_COUNT = StringDecoder.decode("");
    public static final String PREF_KEY_USER_ID = StringDecoder.decode("");
    public static final String PREF_KEY_TOKEN = StringDecoder.decode("");
    public static final String PREF_KEY_CHANNEL = StringDecoder.decode("");
    public static final String PREF_KEY_VERSION = StringDecoder.decode("");
    public static final String PREF_KEY_LANGUAGE = StringDecoder.decode("");
    public static final String PREF_KEY_REGION = StringDecoder.decode("");
    public static final String PREF_KEY_ADS_ENABLED = StringDecoder.decode("");
    public static final String PREF_KEY_NOTIFY = StringDecoder.decode("");
    public static final String PREF_KEY_CLEAN_TIME = StringDecoder.decode("");
    public static final String PREF_KEY_APK_PATH = StringDecoder.decode("");
    public static final String PREF_KEY_SCAN_TYPE = StringDecoder.decode("");
    public static final String PREF_KEY_SIGN = StringDecoder.decode("");
    public static final String PREF_KEY_DEVICE = StringDecoder.decode("");
    public static final String PREF_KEY_REPORT_URL = StringDecoder.decode("");
    public static final String PREF_KEY_CONFIG = StringDecoder.decode("");
    public static final String PREF_KEY_CACHE = StringDecoder.decode("");
    public static final String PREF_KEY_STATE = StringDecoder.decode("");
    public static final String PREF_KEY_EXTRA = StringDecoder.decode("");
    public static final boolean ENABLE_LOG;

    public static final boolean STRICT_MODE;

    private static final boolean DEBUG_FLAG = false;
    private static final boolean VERBOSE_FLAG = false;

    static {
        ENABLE_LOG = false;
        STRICT_MODE = false;
    }
}
