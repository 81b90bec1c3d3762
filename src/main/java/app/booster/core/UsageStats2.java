package app.booster.core;

import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

import java.util.Random;

public class UsageStats2 extends PreferenceStore3 {
    private static UsageStats2 instance;
    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_PREFIX = StringDecoder.decode("");
    private static final String KEY_CODE = StringDecoder.decode("");
    private static final String KEY_OPTION = StringDecoder.decode("");
    private static final String KEY_COUNT = StringDecoder.decode("");
    private static final String KEY_COUNT_B = StringDecoder.decode("");
    public static final String KEY_PERCENT_A = StringDecoder.decode("");
    public static final String KEY_PERCENT_B = StringDecoder.decode("");
    public static final String KEY_PERCENT_C = StringDecoder.decode("");
    private static final String KEY_NAME = StringDecoder.decode("");
    private static final String KEY_FIRST_RUN = StringDecoder.decode("");
    private static final String KEY_FLAG_W = StringDecoder.decode("");
    private static final String KEY_FLAG_X = StringDecoder.decode("");
    private static final String KEY_WINDOW_COUNT = StringDecoder.decode("");
    private static final String KEY_WINDOW_START = StringDecoder.decode("");
    private static final String KEY_WINDOW_END = StringDecoder.decode("");
    private static final String KEY_INTERVAL = StringDecoder.decode("");
    private static final String KEY_WINDOW_LAST = StringDecoder.decode("");
    private static final String KEY_WINDOW_NEXT = StringDecoder.decode("");
    private static final String KEY_FIRST_SLOT = StringDecoder.decode("");
    private static final String KEY_SECOND_SLOT = StringDecoder.decode("");
    private static final String KEY_THIRD_SLOT = StringDecoder.decode("");
    private static final String KEY_FOURTH_SLOT = StringDecoder.decode("");
    public static final int DEFAULT_THRESHOLD = 600;
    public static final int DEFAULT_LIMIT = 300;
    private static final String KEY_THRESHOLD = StringDecoder.decode("");
    private static final String KEY_LIMIT = StringDecoder.decode("");
    private static final long DEFAULT_INTERVAL = 30;
    private static final String KEY_LABEL = StringDecoder.decode("");
    private static final String KEY_LAST_CHECK = StringDecoder.decode("");
    private static final String KEY_SWITCH = StringDecoder.decode("");
    private static final String KEY_ONCE_FLAG = StringDecoder.decode("");
    private static final String KEY_DAILY_COUNT = StringDecoder.decode("");
    private static final String KEY_DAY_START = StringDecoder.decode("");
    public static final String KEY_CHANCE_ENABLED = StringDecoder.decode("");
    public static final String KEY_CHANCE_PERCENT = StringDecoder.decode("");
    public static final int CHOICE_NONE = 0;
    public static final int CHOICE_FIRST = 1;
    public static final int CHOICE_SECOND = 2;
    private static final String KEY_SHOWN = StringDecoder.decode("");
    public static Random random = new Random();
    private static final String KEY_ENABLED = StringDecoder.decode("");
    private static final String KEY_PERMITTED = StringDecoder.decode("");
    private static final String KEY_TOKEN = StringDecoder.decode("");
    private static final String KEY_SAMPLE_TIME = StringDecoder.decode("");
    private static final String KEY_RECORD_TIME = StringDecoder.decode("");

    private UsageStats2() {
    }

    public void setName(String name) {
        setString(KEY_NAME, name);
    }

    public void setPrefixed(String prefix, boolean enabled) {
        setBoolean(KEY_PREFIX + prefix, enabled);
    }

    public boolean isPrefixed(int i) {
        return getBoolean2(KEY_PREFIX + i, false);
    }

    public void setCode(String code) {
        setString(KEY_CODE, code);
    }

    public void setOption(boolean value) {
        setBoolean(KEY_OPTION, value);
    }

    public boolean isOption() {
        return getBoolean2(KEY_OPTION, false);
    }

    public void setCount(int i) {
        setInt(KEY_COUNT, i);
    }

    public void setCountB(int i) {
        setInt(KEY_COUNT_B, i);
    }

    public void setPercents(int a, int b, int c) {
        setInt(KEY_PERCENT_A, a);
        setInt(KEY_PERCENT_B, b);
        setInt(KEY_PERCENT_C, c);
    }

    public void setFirstRun(long ts) {
        if (!hasKey(KEY_FIRST_RUN)) {
            setLong(KEY_FIRST_RUN, ts);
        }
    }

    public void setFlagW(boolean value) {
        setBoolean(KEY_FLAG_W, value);
    }

    public void setFlagX(boolean value) {
        setBoolean(KEY_FLAG_X, value);
    }

    public void setWindowCount(long i) {
        setLong(KEY_WINDOW_COUNT, i);
    }

    public void setWindowStart(long i) {
        setLong(KEY_WINDOW_START, i);
    }

    public void setWindowEnd(long i) {
        setLong(KEY_WINDOW_END, i);
    }

    public void setInterval(long i) {
        setLong(KEY_INTERVAL, i);
    }

    public void setWindowLast(long i) {
        setLong(KEY_WINDOW_LAST, i);
    }

    public void setWindowNext(long i) {
        setLong(KEY_WINDOW_NEXT, i);
    }

    public boolean isChanceEnabled() {
        return getBoolean2(KEY_CHANCE_ENABLED, false);
    }

    public void setFirstSlot(long i) {
        setLong(KEY_FIRST_SLOT, i);
    }

    public void setSecondSlot(long i) {
        setLong(KEY_SECOND_SLOT, i);
    }

    public void setThirdSlot(long i) {
        setLong(KEY_THIRD_SLOT, i);
    }

    public void setFourthSlot(long i) {
        setLong(KEY_FOURTH_SLOT, i);
    }

    public void setChancePercent(int i) {
        setInt(KEY_CHANCE_PERCENT, i);
    }

    public void setChanceEnabled(boolean value) {
        setBoolean(KEY_CHANCE_ENABLED, value);
    }

    public String getName() {
        return getString3(KEY_NAME, "");
    }

    public String getCode() {
        return getString3(KEY_CODE, "");
    }

    public int getCount() {
        return getInt3(KEY_COUNT, 0);
    }

    public int getCountB() {
        return getInt3(KEY_COUNT_B, 0);
    }

    public long getFirstRun() {
        return getLong3(KEY_FIRST_RUN, System.currentTimeMillis());
    }

    public boolean isFlagW() {
        return getBoolean2(KEY_FLAG_W, true);
    }

    public boolean isFlagX() {
        return getBoolean2(KEY_FLAG_X, false);
    }

    public long getWindowCount() {
        return getLong3(KEY_WINDOW_COUNT, 0);
    }

    public long getWindowStart() {
        return getLong3(KEY_WINDOW_START, 0);
    }

    public long getWindowEnd() {
        return getLong3(KEY_WINDOW_END, 0);
    }

    public long getInterval() {
        return getLong3(KEY_INTERVAL, DEFAULT_INTERVAL);
    }

    public long getWindowLast() {
        return getLong3(KEY_WINDOW_LAST, 0);
    }

    public long getWindowNext() {
        return getLong3(KEY_WINDOW_NEXT, 0);
    }

    public long getFirstSlot() {
        return getLong3(KEY_FIRST_SLOT, 0);
    }

    public long getSecondSlot() {
        return getLong3(KEY_SECOND_SLOT, 0);
    }

    public long getThirdSlot() {
        return getLong3(KEY_THIRD_SLOT, 0);
    }

    public long getFourthSlot() {
        return getLong3(KEY_FOURTH_SLOT, 0);
    }

    public int getChancePercent() {
        return getInt3(KEY_CHANCE_PERCENT, 0);
    }

    public static UsageStats2 getInstance() {
        if (instance == null) {
            synchronized (UsageStats2.class) {
                if (instance == null) {
                    instance = new UsageStats2();
                }
            }
        }
        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        return openPrefs(BoostApplication.getInstance(), PREFS_NAME, true);
    }

    public static void setThreshold(int seconds) {
        getInstance().setInt(KEY_THRESHOLD, seconds);
    }

    public static int getThreshold() {
        return getInstance().getInt3(KEY_THRESHOLD, DEFAULT_THRESHOLD);
    }

    public static void setLimit(int count) {
        getInstance().setInt(KEY_LIMIT, count);
    }

    public static int getLimit() {
        return getInstance().getInt3(KEY_LIMIT, DEFAULT_LIMIT);
    }

    public void setLabel(String label) {
        setString(KEY_LABEL, label);
    }

    public String getLabel() {
        return getString3(KEY_LABEL, "");
    }

    public void setLastCheck(long ts) {
        setLong(KEY_LAST_CHECK, ts);
    }

    public long getLastCheck() {
        return getLong3(KEY_LAST_CHECK, 0);
    }

    public static void setSwitch(boolean enabled) {
        getInstance().setBoolean(KEY_SWITCH, enabled);
    }

    public static boolean isSwitchOn() {
        return getInstance().getBoolean2(KEY_SWITCH, false);
    }

    public static boolean consumeOnceFlag() {
        boolean first = getInstance().getBoolean2(KEY_ONCE_FLAG, false);
        getInstance().setBoolean(KEY_ONCE_FLAG, true);
        return first;
    }

    public static void setRecordTime(long time) {
        getInstance().setLong(KEY_RECORD_TIME, time);
    }

    public static long getRecordTime() {
        return getInstance().getLong3(KEY_RECORD_TIME, 0);
    }

    public static int getDailyCount() {
        long now = System.currentTimeMillis();
        long dayStart = getInstance().getLong3(KEY_DAY_START, 0);
        if (now - dayStart >= 24 * 60 * 60 * 1000) {
            getInstance().setLong(KEY_DAY_START, now);
            getInstance().setInt(KEY_DAILY_COUNT, 0);
            return 0;
        }
        return getInstance().getInt3(KEY_DAILY_COUNT, 0);
    }

    public static void incrementDailyCount() {
        int current = getDailyCount();
        getInstance().setInt(KEY_DAILY_COUNT, current + 1);
    }

    public static void setSampleTime(long time) {
        getInstance().setLong(KEY_SAMPLE_TIME, time);
    }

    public static boolean isEnabled() {
        return getInstance().getBoolean2(KEY_ENABLED, true);
    }

    public static boolean isPermitted() {
        return getInstance().getBoolean2(KEY_PERMITTED, true);
    }

    public static String getToken() {
        return getInstance().getString3(KEY_TOKEN, null);
    }

    public static void setEnabled(boolean enabled) {
        getInstance().setBoolean(KEY_ENABLED, enabled);
    }

    public static boolean isAllowed() {
        if (getInstance().hasKey(KEY_PERMITTED)) {
            if (getInstance().hasKey(KEY_ENABLED)) {
                return isPermitted() || isEnabled();
            }
            return isPermitted();
        }
        return isEnabled();
    }

    public static boolean rollAllowed() {
        int r = random.nextInt(100);
        if (getInstance().isChanceEnabled()) {
            int p = getInstance().getChancePercent();
            if (r < p) {
                return true;
            }
        }
        LogReporter.log(LOG_TAG, StringDecoder.decode(""));
        return false;
    }

    public boolean rollPercentA() {
        int r = random.nextInt(100);
        r += 1;
        int p = getInt3(KEY_PERCENT_A, 0);
        return r <= p;
    }

    public boolean rollPercentB() {
        int r = random.nextInt(100);
        r += 1;
        int p = getInt3(KEY_PERCENT_B, 0);
        return r <= p;
    }

    public boolean rollPercentC() {
        int r = random.nextInt(100);
        r += 1;
        int p = getInt3(KEY_PERCENT_C, 0);
        return r <= p;
    }

    public int pickChoice() {
        int r = random.nextInt(100);
        int a = getInstance().getCount();
        int b = getInstance().getCountB();
        if (r < a) {
            return CHOICE_FIRST;
        }
        if (r < a + b) {
            return CHOICE_SECOND;
        }
        return CHOICE_NONE;
    }

    public static void savePermission(boolean permitted, String token, String serverCode) {
        getInstance().setBoolean(KEY_PERMITTED, permitted);
        getInstance().setString(KEY_TOKEN, token);
    }

    public static boolean isShown() {
        return getInstance().getBoolean2(KEY_SHOWN, true);
    }

    public static void clearShown() {
        getInstance().setBoolean(KEY_SHOWN, false);
    }

    public static boolean hasSampleTime() {
        long sample = getInstance().getLong3(KEY_SAMPLE_TIME, 0);
        return sample > 0;
    }
}
