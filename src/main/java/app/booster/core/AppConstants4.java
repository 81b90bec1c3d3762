package app.booster.core;

import com.app.booster.app.BoostApplication;

public class AppConstants4 {
    public static final long ONE_SECOND_MS = 1000L; // 1초 (밀리초)

    public static final String nullStringR = null;

    public static final String primaryKey = StringDecoder.decode("");

    public static final float RATIO_THRESHOLD = 0.80110615F;

    public static final String secondaryKey = StringDecoder.decode("");

    public static final String tagKey = StringDecoder.decode("");

    public static final boolean FLAG_ENABLED = true;

    public static final long ONE_MB = 1048576L; // 1 * 1024 * 1024

    public static final long FIFTY_MB = 52428800L; // 50 * 1024 * 1024

    public static final long HUNDRED_MB = 104857600L; // 100 * 1024 * 1024

    public static final long HUNDRED_FIFTY_MB = 157286400L; // 150 * 1024 * 1024

    public static final long TWO_HUNDRED_MB = 209715200L; // 200 * 1024 * 1024

    public static final long THREE_HUNDRED_MB = 314572800L; // 300 * 1024 * 1024

    public static final long ONE_GB = 1073741824L; // 1024 * 1024 * 1024

    public static final long FIVE_GB = 5368709120L; // 5 * 1024 * 1024 * 1024

    public static final long ONE_DAY_MS = 24 * 60 * 60 * ONE_SECOND_MS; // 1일 (밀리초)

    public static final String statusFile = StringDecoder.decode("");

    public static final String cacheName = StringDecoder.decode("");

    public static final String resetKey = StringDecoder.decode("");

    public static final String flagKey = StringDecoder.decode("");

    public static final String hostKey = StringDecoder.decode("");

    public static final String tokenKey = StringDecoder.decode("");

    public static final String storeKey = StringDecoder.decode("");

    public static final String EMPTY_VALUE = null;

    public static final int FIVE_MINUTES_MS = 300000; // 5분 (밀리초)

    public static final long ONE_MINUTE_MS = 60 * ONE_SECOND_MS; // 1분 (밀리초)

    public static final long TIMEOUT_10_MIN = 10 * ONE_MINUTE_MS; // 10분 (밀리초)

    public static final long THIRTY_MINUTES_MS = 30 * ONE_MINUTE_MS; // 30분 (밀리초)

    public static final long ONE_HOUR_MS = 60 * ONE_MINUTE_MS;

    public static final long ONE_WEEK_MS = 7 * ONE_DAY_MS; // 1주 (밀리초)

    public static int sessionCount = 1;

    public static final long HOUR_DURATION_MS = AppConstants4.ONE_HOUR_MS;

    public static final int DELAY_10_MIN = 10 * 60 * 1000;
    public static final byte TYPE_FIRST = 0x01;
    public static final byte TYPE_SECOND = 0x02;
    public static final int REQUEST_CODE = 105;
    public static final String packageName = BoostApplication.getInstance().getPackageName();
    public static final String packagePrefix = packageName;
    public static final String primaryUrl = packagePrefix + StringDecoder.decode("");
    public static final String secondaryUrl = packagePrefix + StringDecoder.decode("");
    public static final String tertiaryUrl = packagePrefix + StringDecoder.decode("");
    public static final int FIFTEEN_MINUTES_MS = (int) (0.25 * ONE_HOUR_MS);
    public static final int NONE_VALUE = 0;
    public static final int NO_VALUE = -1;
    public static final int ZERO = 0;
    
}
