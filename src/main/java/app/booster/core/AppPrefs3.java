package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.utils.AppTaskUtils;

import java.util.HashSet;
import java.util.Set;

public class AppPrefs3 {
    private static final String prefsFileName = StringDecoder.decode("");
    private static final String keyToken = StringDecoder.decode("");
    private static final String keyFlagN = StringDecoder.decode("");
    private static final String keyFlagO = StringDecoder.decode("");
    private static final String keyFlagP = StringDecoder.decode("");
    private static final String keyFlagQ = StringDecoder.decode("");
    private static final String keyFlagR = StringDecoder.decode("");
    private static final String keyFlagS = StringDecoder.decode("");
    private static final String keyFlagT = StringDecoder.decode("");
    private static final String keyFlagU = StringDecoder.decode("");
    private static final String keyFlagV = StringDecoder.decode("");
    private static final String keyFlagW = StringDecoder.decode("");
    private static final String keyLaunchCount = StringDecoder.decode("");
    private static final String keyLaunchTotal = StringDecoder.decode("");
    private static final String keyEnabled = StringDecoder.decode("");
    private static final String keyRetryCount = StringDecoder.decode("");
    private static final String keyLastTime = StringDecoder.decode("");
    private static final String keyScore = StringDecoder.decode("");
    private static final String keyCounter = StringDecoder.decode("");
    private static final String keyPrefixedCache = StringDecoder.decode("");
    private static final String keyFlagF2 = StringDecoder.decode("");
    private static final String keyLongG = StringDecoder.decode("");
    private static final String keyLongH = StringDecoder.decode("");
    private static final String keyFlagI2 = StringDecoder.decode("");
    private static final String keyLongJ = StringDecoder.decode("");
    private static final String keyLongK = StringDecoder.decode("");
    private static final String keyIntL = StringDecoder.decode("");
    private static final String keyLongM = StringDecoder.decode("");
    private static final String keyFlagN2 = StringDecoder.decode("");
    private static final String keyLongO = StringDecoder.decode("");
    private static final String keyFlagP2 = StringDecoder.decode("");
    private static final String keyIntQ = StringDecoder.decode("");
    private static final String keyLongR = StringDecoder.decode("");
    private static final String keyLongS = StringDecoder.decode("");
    private static final String keyIntT = StringDecoder.decode("");
    private static final String keyLongU = StringDecoder.decode("");
    private static final String keyFlagV2 = StringDecoder.decode("");
    private static final String keyLongW = StringDecoder.decode("");
    private static final String keyLongX = StringDecoder.decode("");
    private static final String keyLongY = StringDecoder.decode("");
    private static final String keyFlagZ = StringDecoder.decode("");
    private static final String keyIntA0 = StringDecoder.decode("");
    private static final String keyLongB0 = StringDecoder.decode("");
    private static final String keyInstallTime = StringDecoder.decode("");
    private static final String keyLastShown = StringDecoder.decode("");
    private static final String keyIntE0 = StringDecoder.decode("");
    private static final String keyFlagF0 = StringDecoder.decode("");
    private static final String keyIntG0 = StringDecoder.decode("");
    private static final String keyFlagH0 = StringDecoder.decode("");
    private static final String keyFlagI0 = StringDecoder.decode("");
    private static final String keyIntJ0 = StringDecoder.decode("");
    public static final String KEY_FLAG_K0 = StringDecoder.decode("");
    public static final String KEY_LONG_L0 = StringDecoder.decode("");
    public static final String keyFlagM0 = StringDecoder.decode("");
    public static final String keyFlagN0 = StringDecoder.decode("");
    public static final String keyFlagO0 = StringDecoder.decode("");
    public static final String keyFlagP0 = StringDecoder.decode("");
    public static final String keyIntQ0 = StringDecoder.decode("");
    public static final String keyFlagR0 = StringDecoder.decode("");
    public static final String keyIntS0 = StringDecoder.decode("");
    public static final String keyLongT0 = StringDecoder.decode("");
    private static final String keyLongU0 = StringDecoder.decode("");
    private static final String keyFlagV0 = StringDecoder.decode("");

    private static String keyCachedTime = StringDecoder.decode("");
    private static String keyStaticX0 = StringDecoder.decode("");
    private static String keyStaticY0 = StringDecoder.decode("");
    private static String keyStaticZ0 = StringDecoder.decode("");
    private static String keyStaticA0 = StringDecoder.decode("");
    private static String keyStaticB0 = StringDecoder.decode("");

    private final SharedPreferences prefs;
    private static Context appContext;
    private static AppPrefs3 instance;
    private final String keyLevel = StringDecoder.decode("");
    private final String keyPageCount = StringDecoder.decode("");
    private final String keyFlagD = StringDecoder.decode("");
    private final String keyFirstRun = StringDecoder.decode("");
    private final String keyFlagF = StringDecoder.decode("");
    private final String keyFlagG = StringDecoder.decode("");
    private final String keyFlagH = StringDecoder.decode("");
    private final String keyFlagI = StringDecoder.decode("");

    private AppPrefs3(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppPrefs3(context);
            appContext = context;
        }
    }

    public static synchronized AppPrefs3 getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AppPrefs3.class.getSimpleName() + StringDecoder.decode(""));
        }
        return instance;
    }

    public static void incrementLaunchCount() {
        getInstance().prefs.edit().putInt(keyLaunchCount, getLaunchCount() + 1).apply();
    }

    public static void incrementLaunchTotal() {
        getInstance().prefs.edit().putInt(keyLaunchTotal, getLaunchTotal() + 1).apply();
    }

    public static int getLaunchCount() {
        return getInstance().prefs.getInt(keyLaunchCount, 0);
    }

    public static int getLaunchTotal() {
        return getInstance().prefs.getInt(keyLaunchTotal, 0);
    }

    public static boolean isEnabled() {
        return getInstance().prefs.getBoolean(keyEnabled, false);
    }

    public static void setEnabled(boolean val) {
        getInstance().prefs.edit().putBoolean(keyEnabled, val).apply();
    }

    public static int getRetryCount() {
        return getInstance().prefs.getInt(keyRetryCount, -1);
    }

    public static void setRetryCount(int count) {
        getInstance().prefs.edit().putInt(keyRetryCount, count).apply();
    }

    public static Long getLastTime() {
        return getInstance().prefs.getLong(keyLastTime, 0);
    }

    public static void setLastTime(Long val) {
        getInstance().prefs.edit().putLong(keyLastTime, val).apply();
    }

    public static boolean isFlagU() {
        boolean z = getInstance().prefs.getBoolean(keyFlagU, false);
        return z;
    }

    public static void markFlagU() {
        getInstance().prefs.edit().putBoolean(keyFlagU, true).apply();
    }

    public static boolean isFlagT() {
        boolean z = getInstance().prefs.getBoolean(keyFlagT, false);
        return z;
    }

    public static boolean isFlagO() {
        boolean z = getInstance().prefs.getBoolean(keyFlagO, false);
        return z;
    }

    public static void markFlagT() {
        getInstance().prefs.edit().putBoolean(keyFlagT, true).apply();
    }

    public static void markFlagO() {
        getInstance().prefs.edit().putBoolean(keyFlagO, true).apply();
    }

    public static boolean isFlagR() {
        boolean z = getInstance().prefs.getBoolean(keyFlagR, false);
        return z;
    }

    public static boolean isFlagQ() {
        boolean z = getInstance().prefs.getBoolean(keyFlagQ, false);
        return z;
    }

    public static boolean isFlagP() {
        boolean z = getInstance().prefs.getBoolean(keyFlagP, false);
        return z;
    }

    public static boolean isFlagV() {
        boolean z = getInstance().prefs.getBoolean(keyFlagV, false);
        return z;
    }

    public static boolean isFlagS() {
        boolean z = getInstance().prefs.getBoolean(keyFlagS, false);
        return z;
    }

    public static boolean isFlagN() {
        boolean z = getInstance().prefs.getBoolean(keyFlagN, false);
        return z;
    }

    public static void markFlagR() {
        getInstance().prefs.edit().putBoolean(keyFlagR, true).apply();
    }

    public static void markFlagQ() {
        getInstance().prefs.edit().putBoolean(keyFlagQ, true).apply();
    }

    public static void markFlagP() {
        getInstance().prefs.edit().putBoolean(keyFlagP, true).apply();
    }

    public static void markFlagV() {
        getInstance().prefs.edit().putBoolean(keyFlagV, true).apply();
    }

    public static void markFlagS() {
        getInstance().prefs.edit().putBoolean(keyFlagS, true).apply();
    }

    public static void markFlagN() {
        getInstance().prefs.edit().putBoolean(keyFlagN, true).apply();
    }

    public static void markFlagW() {
        getInstance().prefs.edit().putBoolean(keyFlagW, true).apply();
    }

    public static boolean isFlagW() {
        boolean z = getInstance().prefs.getBoolean(keyFlagW, false);
        return z;
    }

    public static long getLastUpdateTime() {
        return getInstance().prefs.getLong(keyStaticB0, 0);
    }

    public static void setLastUpdateTime(long val) {
        getInstance().prefs.edit().putLong(keyStaticB0, val).apply();
    }

    public static void setTimedLong(int key, long val) {
        String sb = StringDecoder.decode("") + key;
        getInstance().prefs.edit().putLong(sb, val).apply();
    }

    public static long getTimedLong(int key) {
        String sb = StringDecoder.decode("") + key;
        return getInstance().prefs.getLong(sb, System.currentTimeMillis());
    }

    public static void setStaticX(long val) {
        getInstance().prefs.edit().putLong(keyStaticX0, val).apply();
    }

    public static long getStaticX0() {
        return getInstance().prefs.getLong(keyStaticX0, 0);
    }

    public static void setStaticY(long val) {
        getInstance().prefs.edit().putLong(keyStaticY0, val).apply();
    }

    public static long getStaticY0() {
        return getInstance().prefs.getLong(keyStaticY0, 0);
    }

    public static void setStaticZ(int val) {
        getInstance().prefs.edit().putInt(keyStaticZ0, val).apply();
    }

    public static int getStaticZ0() {
        return getInstance().prefs.getInt(keyStaticZ0, 120000);
    }

    public static void setStaticA(long val) {
        getInstance().prefs.edit().putLong(keyStaticA0, val).apply();
    }

    public static long getStaticA0() {
        return getInstance().prefs.getLong(keyStaticA0, 0);
    }

    public Set<String> getStringSetZ() {
        if (!prefs.contains(StringDecoder.decode(""))) {
            Set<String> combined = new HashSet<>(PackageFilter.baseSet());
            combined.addAll(PackageFilter.toNameSet(AppTaskUtils.getInstance(appContext).getInstalledAppsFiltered(appContext, true)));
            prefs.edit().putStringSet(StringDecoder.decode(""), combined).apply();
        }
        return prefs.getStringSet(StringDecoder.decode(""), new HashSet<>());
    }

    public int getIntB() {
        return prefs.getInt(keyLevel, 3);
    }

    public void setIntB(int val) {
        prefs.edit().putInt(keyLevel, val).apply();
    }

    public int getIntC() {
        return prefs.getInt(keyScore, 0);
    }

    public void setIntC(int val) {
        prefs.edit().putInt(keyScore, val).apply();
    }

    public int getIntD() {
        return prefs.getInt(keyCounter, 0);
    }

    public void setIntD(int val) {
        prefs.edit().putInt(keyCounter, val).apply();
    }

    public int getKeyDInt() {
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public void setKeyDLong(long val) {
        prefs.edit().putLong(StringDecoder.decode(""), val).apply();
    }

    public long getKeyELong() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setKeyELong(long val) {
        prefs.edit().putLong(StringDecoder.decode(""), val).apply();
    }

    public float getFloatF() {
        return prefs.getFloat(StringDecoder.decode(""), 0f);
    }

    public void setFloatF(float val) {
        prefs.edit().putFloat(StringDecoder.decode(""), val).apply();
    }

    public long getLongG() {
        return prefs.getLong(keyLongG, 0);
    }

    public void setLongG(long val) {
        prefs.edit().putLong(keyLongG, val).apply();
    }

    public long getLongH() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongH(long val) {
        prefs.edit().putLong(StringDecoder.decode(""), val).apply();
    }

    public boolean isFlagF2() {
        return prefs.getBoolean(keyFlagF2, true);
    }

    public void setFlagF(boolean val) {
        prefs.edit().putBoolean(keyFlagF2, val).apply();
    }

    public long getLongJ() {
        return prefs.getLong(keyLongJ, 0);
    }

    public void setLongJ(long val) {
        prefs.edit().putLong(keyLongJ, val).apply();
    }

    public long getLongK0() {
        return prefs.getLong(keyLongH, 0);
    }

    public void setLongK0(long val) {
        prefs.edit().putLong(keyLongH, val).apply();
    }

    public boolean isFlagI0() {
        return prefs.getBoolean(keyFlagI0, false);
    }

    public boolean isFlagI3() {
        return prefs.getBoolean(keyFlagI2, false);
    }

    public void setFlagI3(boolean val) {
        prefs.edit().putBoolean(keyFlagI2, val).apply();
    }

    public void setFlagI2(boolean val) {
        prefs.edit().putBoolean(keyFlagI, val).apply();
    }

    public void setFlagI0(boolean val) {
        prefs.edit().putBoolean(keyFlagI0, val).apply();
    }

    public void setFlagK0(boolean val) {
        prefs.edit().putBoolean(KEY_FLAG_K0, val).apply();
    }

    public int getIntL() {
        return prefs.getInt(keyIntL, 0);
    }

    public void setIntL(int val) {
        prefs.edit().putInt(keyIntL, val).apply();
    }

    public float getFloatN() {
        return prefs.getFloat(StringDecoder.decode(""), 0f);
    }

    public void setFloatN(float val) {
        prefs.edit().putFloat(StringDecoder.decode(""), val).apply();
    }

    public long getLongL0() {
        return prefs.getLong(KEY_LONG_L0, 0);
    }

    public void setLongL0(long val) {
        prefs.edit().putLong(KEY_LONG_L0, val).apply();
    }

    public long getLongD0Time() {
        return prefs.getLong(keyLastShown, -1);
    }

    public void touchLastShown() {
        prefs.edit().putLong(keyLastShown, System.currentTimeMillis()).apply();
    }

    public long getCachedTime() {
        return prefs.getLong(keyCachedTime, 0);
    }

    public void touchCachedTime() {
        prefs.edit().putLong(keyCachedTime, System.currentTimeMillis()).apply();
    }

    public long getLongK2() {
        return prefs.getLong(keyLongK, 0);
    }

    public long getLongM() {
        return prefs.getLong(keyLongM, 0);
    }

    public void setLongK(long val) {
        prefs.edit().putLong(keyLongK, val).apply();
    }

    public void setLongM(long val) {
        prefs.edit().putLong(keyLongM, val).apply();
    }

    public long getLongR() {
        return prefs.getLong(keyLongR, 0);
    }

    public void setLongR(long val) {
        prefs.edit().putLong(keyLongR, val).apply();
    }

    public boolean isFlagF() {
        return prefs.getBoolean(keyFlagF, false);
    }

    public void setFlagF1(boolean val) {
        prefs.edit().putBoolean(keyFlagF, val).apply();
    }

    public boolean isFlagV3() {
        return prefs.getBoolean(keyFlagV2, false);
    }

    public void setFlagV(boolean val) {
        prefs.edit().putBoolean(keyFlagV2, val).apply();
    }

    public long getLongW() {
        return prefs.getLong(keyLongW, 0);
    }

    public void setLongW(long val) {
        prefs.edit().putLong(keyLongW, val).apply();
    }

    public long getLongX() {
        return prefs.getLong(keyLongX, 0);
    }

    public void setLongX(long val) {
        prefs.edit().putLong(keyLongX, val).apply();
    }

    public int getIntI() {
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public boolean isFlagG1() {
        return prefs.getBoolean(StringDecoder.decode(""), true);
    }

    public void setFlagG1(boolean val) {
        prefs.edit().putBoolean(StringDecoder.decode(""), val).apply();
    }

    public boolean isFlagG() {
        return prefs.getBoolean(keyFlagG, false);
    }

    public void setFlagG(boolean val) {
        prefs.edit().putBoolean(keyFlagG, val).apply();
    }

    public int getA0Int() {
        return prefs.getInt(keyIntA0, 0);
    }

    public void setIntA0(int val) {
        prefs.edit().putInt(keyIntA0, val).apply();
    }

    public long getLongU0() {
        return prefs.getLong(keyLongU0, 0);
    }

    public void setLongU0(long val) {
        prefs.edit().putLong(keyLongU0, val).apply();
    }

    public long getLongT0() {
        return prefs.getLong(keyLongT0, 0);
    }

    public void setLongT0(long val) {
        prefs.edit().putLong(keyLongT0, val).apply();
    }

    public Set<String> getStringSetDefault() {
        return prefs.getStringSet(StringDecoder.decode(""), new HashSet<>());
    }

    public void setStringSetDefault(Set<String> setting) {
        prefs.edit().putStringSet(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagV0() {
        return prefs.getBoolean(keyFlagV0, false);
    }

    public void markFlagV0() {
        prefs.edit().putBoolean(keyFlagV0, true).apply();
    }

    public long getInstallTimeOrDefault() {
        return prefs.getLong(keyInstallTime, -1);
    }

    public void setInstallTimeIfUnset() {
        if (getInstallTimeOrDefault() == -1) {
            prefs.edit().putLong(keyInstallTime, System.currentTimeMillis()).apply();
        }
    }

    public long getLongY() {
        return prefs.getLong(keyLongY, 0);
    }

    public void setLongY(long setting) {
        prefs.edit().putLong(keyLongY, setting).apply();
    }

    public long getLongEntryR() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongEntryR(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public long getLongB0() {
        return prefs.getLong(keyLongB0, 0);
    }

    public void setLongB0(long setting) {
        prefs.edit().putLong(keyLongB0, setting).apply();
    }

    public long getLongU() {
        return prefs.getLong(keyLongU, 0);
    }

    public void setLongU(long setting) {
        prefs.edit().putLong(keyLongU, setting).apply();
    }

    public Set<String> getStringSetS() {
        return prefs.getStringSet(StringDecoder.decode(""), new HashSet<>());
    }

    public void setStringSetS(Set<String> setting) {
        prefs.edit().putStringSet(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagN2() {
        return prefs.getBoolean(keyFlagN2, true);
    }

    public void setFlagN3(boolean setting) {
        prefs.edit().putBoolean(keyFlagN2, setting).apply();
    }

    public void setStringSetDefault2(Set<String> setting) {
        prefs.edit().putStringSet(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagF0() {
        return prefs.getBoolean(keyFlagF0, false);
    }

    public void setFlagF0(boolean setting) {
        prefs.edit().putBoolean(keyFlagF0, setting).apply();
    }

    public int getIntE0() {
        return prefs.getInt(keyIntE0, 0);
    }

    public void incrementE0() {
        int currentCount = getIntE0();
        prefs.edit().putInt(keyIntE0, currentCount + 1).apply();
    }

    /** Returns the stored value (true when unset) and clears it afterwards. */
    public boolean isFirstRun() {
        boolean z = prefs.getBoolean(keyFirstRun, true);
        prefs.edit().putBoolean(keyFirstRun, false).apply();
        return z;
    }

    public boolean isFlagI1() {
        return prefs.getBoolean(keyFlagI, false);
    }

    public long getLongN() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongN(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public long getLongKeyX() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setStringM(String setting) {
        prefs.edit().putString(keyToken, setting).apply();
    }

    public void setLongKeyX(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public long getStoredLong() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setStoredLong(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagH0() {
        return prefs.getBoolean(keyFlagH0, true);
    }

    public void setFlagH0(boolean setting) {
        prefs.edit().putBoolean(keyFlagH0, setting).apply();
    }

    public void setFlagI(boolean setting) {
        prefs.edit().putBoolean(StringDecoder.decode(""), setting).apply();
    }

    public int getIntQ0() {
        return prefs.getInt(keyIntQ0, 0);
    }

    public void setIntQ0(int setting) {
        prefs.edit().putInt(keyIntQ0, setting).apply();
    }

    public long getLongN0() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongN0(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagH1() {
        return prefs.getBoolean(keyFlagH, false);
    }

    public void setFlagH(boolean setting) {
        prefs.edit().putBoolean(keyFlagH, setting).apply();
    }

    public boolean isFlagN0() {
        return prefs.getBoolean(keyFlagN0, false);
    }

    public void setFlagN0(boolean setting) {
        prefs.edit().putBoolean(keyFlagN0, setting).apply();
    }

    public boolean isFlagO0() {
        return prefs.getBoolean(keyFlagO0, false);
    }

    public void setFlagO0(boolean setting) {
        prefs.edit().putBoolean(keyFlagO0, setting).apply();
    }

    public int getIntS() {
        return prefs.getInt(keyIntS0, 0);
    }

    public void setIntS0(int setting) {
        prefs.edit().putInt(keyIntS0, setting).apply();
    }

    public long getLongO0() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongO0(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public int getIntH0() {
        return prefs.getInt(StringDecoder.decode(""), -1);
    }

    public void setIntH0(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagP2() {
        return prefs.getBoolean(keyFlagP2, false);
    }

    public void setFlagP(boolean setting) {
        prefs.edit().putBoolean(keyFlagP2, setting).apply();
    }

    public int getIntO() {
        return prefs.getInt(keyPageCount, 0);
    }

    public void setIntQ(int setting) {
        prefs.edit().putInt(keyIntQ, setting).apply();
    }

    public int getIntQ2() {
        return prefs.getInt(keyIntQ, 5);
    }

    public void setIntC0(int setting) {
        prefs.edit().putInt(keyPageCount, setting).apply();
    }

    public void setKeyHInt(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public int getIntAK() {
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public void setKeyAInt(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public int getIntBK() {
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public void setKeyOInt(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public int getIntT() {
        return prefs.getInt(keyIntT, 0);
    }

    public void setIntT(int setting) {
        prefs.edit().putInt(keyIntT, setting).apply();
    }

    public void setKeyTInt(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public int getIntJ0() {
        return prefs.getInt(keyIntJ0, 0);
    }

    public void setIntJ0(int setting) {
        prefs.edit().putInt(keyIntJ0, setting).apply();
    }

    public long getLongJ0() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongJ0(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagP0() {
        return prefs.getBoolean(keyFlagP0, false);
    }

    public void setFlagP0(boolean setting) {
        prefs.edit().putBoolean(keyFlagP0, setting).apply();
    }

    public boolean isFlagM0() {
        return prefs.getBoolean(keyFlagM0, false);
    }

    public void setFlagM0(boolean setting) {
        prefs.edit().putBoolean(keyFlagM0, setting).apply();
    }

    public long getLongO2() {
        return prefs.getLong(keyLongO, 0);
    }

    public void setLongO(long setting) {
        prefs.edit().putLong(keyLongO, setting).apply();
    }

    public boolean isFlagE() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void setFlagE(boolean setting) {
        prefs.edit().putBoolean(StringDecoder.decode(""), setting).apply();
    }

    public long getLongB2() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongBLong(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagL() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void setFlagL(boolean setting) {
        prefs.edit().putBoolean(StringDecoder.decode(""), setting).apply();
    }

    public long getLongO() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongOKey(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public long getLongEntryK() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public long getLongEntryP() {
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public void setLongEntryZ(long setting) {
        prefs.edit().putLong(StringDecoder.decode(""), setting).apply();
    }

    public long getLongS() {
        return prefs.getLong(keyLongS, 0);
    }

    public void setLongS(long setting) {
        prefs.edit().putLong(keyLongS, setting).apply();
    }

    public boolean isFlagR0() {
        return prefs.getBoolean(keyFlagR0, false);
    }

    public void setFlagR0(boolean setting) {
        prefs.edit().putBoolean(keyFlagR0, setting).apply();
    }

    public int getIntG0() {
        return prefs.getInt(keyIntG0, 0);
    }

    public void setIntG0(int setting) {
        prefs.edit().putInt(keyIntG0, setting).apply();
    }

    public boolean isFlagD() {
        return prefs.getBoolean(keyFlagD, false);
    }

    public void markFlagD() {
        prefs.edit().putBoolean(keyFlagD, true).apply();
    }

    public boolean isFlagE2() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void setFlagE2(boolean setting) {
        prefs.edit().putBoolean(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagZ() {
        return prefs.getBoolean(keyFlagZ, false);
    }

    public void setFlagZ(boolean setting) {
        prefs.edit().putBoolean(keyFlagZ, setting).apply();
    }

    public int getIntJ() {
        return prefs.getInt(StringDecoder.decode(""), 0);
    }

    public void setIntJ(int setting) {
        prefs.edit().putInt(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagK0() {
        return prefs.getBoolean(KEY_FLAG_K0, true);
    }

    public String getToken() {
        return prefs.getString(keyToken, null);
    }

    public String getStoredString() {
        return prefs.getString(StringDecoder.decode(""), null);
    }

    public void setStoredString(String setting) {
        prefs.edit().putString(StringDecoder.decode(""), setting).apply();
    }

    public boolean isFlagKey() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void markFlagKey() {
        prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
    }

    // Named settings of the screens and scans

    public static void setCachedTime(long value) {
        getInstance().prefs.edit().putLong(keyCachedTime, value).apply();
    }

    public void setToken(String value) {
        prefs.edit().putString(keyToken, value).apply();
    }

    public static int getCleanCount() {
        return getInstance().prefs.getInt("clean_count", 0);
    }

    public static int getCleanedNotificationCount() {
        return getInstance().prefs.getInt("cleaned_notification_count", 0);
    }

    public static Set<String> getCleanedNotifications() {
        return new HashSet<>(getInstance().prefs.getStringSet("cleaned_notifications", new HashSet<>()));
    }

    public static float getCooledDegree() {
        return getInstance().prefs.getFloat("cooled_degree", 0f);
    }

    public static int getDailyLaunchCount() {
        return getInstance().prefs.getInt("daily_launch_count", 0);
    }

    public static int getExitAdCount() {
        return getInstance().prefs.getInt("exit_ad_count", 0);
    }

    public static long getExitAdCountTime() {
        return getInstance().prefs.getLong("exit_ad_count_time", 0L);
    }

    public static int getExitAdShowCount() {
        return getInstance().prefs.getInt("exit_ad_show_count", 0);
    }

    public static long getExitDialogShowTime() {
        return getInstance().prefs.getLong("exit_dialog_show_time", 0L);
    }

    public static int getExitDialogType() {
        return getInstance().prefs.getInt("exit_dialog_type", 0);
    }

    public static long getInstallTime() {
        return getInstance().prefs.getLong("install_time", 0L);
    }

    public static int getInterstitialCount() {
        return getInstance().prefs.getInt("interstitial_count", 0);
    }

    public static int getJunkCleanCount() {
        return getInstance().prefs.getInt("junk_clean_count", 0);
    }

    public static long getLastBatterySaveTime() {
        return getInstance().prefs.getLong("last_battery_save_time", 0L);
    }

    public static long getLastBoostTime() {
        return getInstance().prefs.getLong("last_boost_time", 0L);
    }

    public static long getLastCheckTime() {
        return getInstance().prefs.getLong("last_check_time", 0L);
    }

    public static long getLastCoolTime() {
        return getInstance().prefs.getLong("cool_finish_time", 0L);
    }

    public static long getLastLaunchTime() {
        return getInstance().prefs.getLong("last_launch_time", 0L);
    }

    public static long getLastNotificationManagerTime() {
        return getInstance().prefs.getLong("last_notification_manager_time", 0L);
    }

    public static long getLastSyncTime() {
        return getInstance().prefs.getLong("last_sync_time", 0L);
    }

    public static Set<String> getNotificationWhiteList() {
        return new HashSet<>(getInstance().prefs.getStringSet("notification_white_list", new HashSet<>()));
    }

    public static int getOptimizeCount() {
        return getInstance().prefs.getInt("optimize_count", 0);
    }

    public static int getPermissionTipsState() {
        return getInstance().prefs.getInt("permission_tips_state", 0);
    }

    public static long getPermissionTipsTime() {
        return getInstance().prefs.getLong("permission_tips_time", 0L);
    }

    public static long getRecentLaunchTime() {
        return getInstance().prefs.getLong("recent_launch_time", 0L);
    }

    public static int getRejectCount() {
        return getInstance().prefs.getInt("reject_count", 0);
    }

    public static int getSettingsReportState() {
        return getInstance().prefs.getInt("settings_report_state", 0);
    }

    public static int getSettingsReportValue() {
        return getInstance().prefs.getInt("settings_report_value", 0);
    }

    public static int getShowCount() {
        return getInstance().prefs.getInt("show_count", 0);
    }

    public static long getTotalCleanedSize() {
        return getInstance().prefs.getLong("total_cleaned_size", 0L);
    }

    public static int getWallpaperGuideCount() {
        return getInstance().prefs.getInt("wallpaper_guide_count", 0);
    }

    public static long getWallpaperGuideTime() {
        return getInstance().prefs.getLong("wallpaper_guide_time", 0L);
    }

    public static boolean hasPendingSettingsReport() {
        return getInstance().prefs.getBoolean("pending_settings_report", false);
    }

    public static boolean isCelsius() {
        return getInstance().prefs.getBoolean("celsius", true);
    }

    public static boolean isCleaned() {
        return getInstance().prefs.getBoolean("cleaned", false);
    }

    public static boolean isConcealDisabled() {
        return getInstance().prefs.getBoolean("conceal_disabled", false);
    }

    public static boolean isFakeWhiteListVisible() {
        return getInstance().prefs.getBoolean("fake_white_list_visible", false);
    }

    public static boolean isHomeGuideDone() {
        return getInstance().prefs.getBoolean("home_guide_done", false);
    }

    public static boolean isHomeVisited() {
        return getInstance().prefs.getBoolean("home_visited", false);
    }

    public static boolean isInterstitialTimerSkipped() {
        return getInstance().prefs.getBoolean("interstitial_timer_skipped", false);
    }

    public static boolean isJunkCleaned() {
        return getInstance().prefs.getBoolean("junk_cleaned", false);
    }

    public static boolean isLogEnabled() {
        return getInstance().prefs.getBoolean("log_enabled", AppConfig.LOG_ENABLED);
    }

    public static boolean isLogSaveEnabled() {
        return getInstance().prefs.getBoolean("log_save_enabled", AppConfig.LOG_ENABLED);
    }

    public static boolean isMainShown() {
        return getInstance().prefs.getBoolean("main_shown", false);
    }

    public static boolean isMemBoostShown() {
        return getInstance().prefs.getBoolean("mem_boost_shown", false);
    }

    public static boolean isNotificationCleanEnabled() {
        return getInstance().prefs.getBoolean("notification_clean_enabled", false);
    }

    public static boolean isPermissionTipsEnabled() {
        return getInstance().prefs.getBoolean("permission_tips_enabled", true);
    }

    public static boolean isStoragePermissionDenied() {
        return getInstance().prefs.getBoolean("storage_permission_denied", false);
    }

    public static boolean isStoragePermissionNeverAsk() {
        return getInstance().prefs.getBoolean("storage_permission_never_ask", false);
    }

    public static boolean isUsageReported() {
        return getInstance().prefs.getBoolean("usage_reported", false);
    }

    public static void markAdRequested() {
        getInstance().prefs.edit().putBoolean("ad_requested", true).apply();
    }

    public static void markUsageReported() {
        getInstance().prefs.edit().putBoolean("usage_reported", true).apply();
    }

    public static void setAgreed(boolean value) {
        getInstance().prefs.edit().putBoolean("agreed", value).apply();
    }

    public static void setChargeGuideTime(long value) {
        getInstance().prefs.edit().putLong("charge_guide_time", value).apply();
    }

    public static void setCleanedNotificationCount(int value) {
        getInstance().prefs.edit().putInt("cleaned_notification_count", value).apply();
    }

    public static void setCleanedNotifications(Set<String> value) {
        getInstance().prefs.edit().putStringSet("cleaned_notifications", value).apply();
    }

    public static void setCoolCancelled(boolean value) {
        getInstance().prefs.edit().putBoolean("cool_cancelled", value).apply();
    }

    public static void setCoolFinishTime(long value) {
        getInstance().prefs.edit().putLong("cool_finish_time", value).apply();
    }

    public static void setCooledDegree(float value) {
        getInstance().prefs.edit().putFloat("cooled_degree", value).apply();
    }

    public static void setDailyLaunchCount(int value) {
        getInstance().prefs.edit().putInt("daily_launch_count", value).apply();
    }

    public static void setExitAdCount(int value) {
        getInstance().prefs.edit().putInt("exit_ad_count", value).apply();
    }

    public static void setExitAdShowCount(int value) {
        getInstance().prefs.edit().putInt("exit_ad_show_count", value).apply();
    }

    public static void setExitDialogShowTime(long value) {
        getInstance().prefs.edit().putLong("exit_dialog_show_time", value).apply();
    }

    public static void setExitDialogType(int value) {
        getInstance().prefs.edit().putInt("exit_dialog_type", value).apply();
    }

    public static void setExitWithoutFix(boolean value) {
        getInstance().prefs.edit().putBoolean("exit_without_fix", value).apply();
    }

    public static void setHasCleaned(boolean value) {
        getInstance().prefs.edit().putBoolean("cleaned", value).apply();
    }

    public static void setHomeGuidePending(boolean value) {
        getInstance().prefs.edit().putBoolean("home_guide_pending", value).apply();
    }

    public static void setInterstitialCount(int value) {
        getInstance().prefs.edit().putInt("interstitial_count", value).apply();
    }

    public static void setInterstitialTimerSkipped(boolean value) {
        getInstance().prefs.edit().putBoolean("interstitial_timer_skipped", value).apply();
    }

    public static void setLastCheckTime(long value) {
        getInstance().prefs.edit().putLong("last_check_time", value).apply();
    }

    public static void setLastCleanTime(long value) {
        getInstance().prefs.edit().putLong("last_clean_time", value).apply();
    }

    public static void setLastExitAdShowTime(long value) {
        getInstance().prefs.edit().putLong("last_exit_ad_show_time", value).apply();
    }

    public static void setLastJunkCleanTime(long value) {
        getInstance().prefs.edit().putLong("last_junk_clean_time", value).apply();
    }

    public static void setLastLaunchTime(long value) {
        getInstance().prefs.edit().putLong("last_launch_time", value).apply();
    }

    public static void setLastNotificationManagerTime(long value) {
        getInstance().prefs.edit().putLong("last_notification_manager_time", value).apply();
    }

    public static void setLastOptimizeTime(long value) {
        getInstance().prefs.edit().putLong("last_optimize_time", value).apply();
    }

    public static void setLastRateTime(long value) {
        getInstance().prefs.edit().putLong("last_rate_time", value).apply();
    }

    public static void setLaunchPending(boolean value) {
        getInstance().prefs.edit().putBoolean("launch_pending", value).apply();
    }

    public static void setLogEnabled(boolean value) {
        getInstance().prefs.edit().putBoolean("log_enabled", value).apply();
    }

    public static void setLogSaveEnabled(boolean value) {
        getInstance().prefs.edit().putBoolean("log_save_enabled", value).apply();
    }

    public static void setMainShown(boolean value) {
        getInstance().prefs.edit().putBoolean("main_shown", value).apply();
    }

    public static void setMemBoostShown(boolean value) {
        getInstance().prefs.edit().putBoolean("mem_boost_shown", value).apply();
    }

    public static void setOptimizeCount(int value) {
        getInstance().prefs.edit().putInt("optimize_count", value).apply();
    }

    public static void setPendingJunkSize(long value) {
        getInstance().prefs.edit().putLong("pending_junk_size", value).apply();
    }

    public static void setPendingSettingsReport(boolean value) {
        getInstance().prefs.edit().putBoolean("pending_settings_report", value).apply();
    }

    public static void setPermissionDialogShown(boolean value) {
        getInstance().prefs.edit().putBoolean("permission_dialog_shown", value).apply();
    }

    public static void setPermissionIconShown(boolean value) {
        getInstance().prefs.edit().putBoolean("permission_icon_shown", value).apply();
    }

    public static void setPermissionTipsHiddenTime(long value) {
        getInstance().prefs.edit().putLong("permission_tips_hidden_time", value).apply();
    }

    public static void setPrivacyConfirmed(boolean value) {
        getInstance().prefs.edit().putBoolean("privacy_confirmed", value).apply();
    }

    public static void setRejectCount(int value) {
        getInstance().prefs.edit().putInt("reject_count", value).apply();
    }

    public static void setScanCancelled(boolean value) {
        getInstance().prefs.edit().putBoolean("scan_cancelled", value).apply();
    }

    public static void setScanExited(boolean value) {
        getInstance().prefs.edit().putBoolean("scan_exited", value).apply();
    }

    public static void setScanFinishTime(long value) {
        getInstance().prefs.edit().putLong("scan_finish_time", value).apply();
    }

    public static void setScanInterrupted(boolean value) {
        getInstance().prefs.edit().putBoolean("scan_interrupted", value).apply();
    }

    public static void setShowCount(int value) {
        getInstance().prefs.edit().putInt("show_count", value).apply();
    }

    public static void setStoragePermissionDenied(boolean value) {
        getInstance().prefs.edit().putBoolean("storage_permission_denied", value).apply();
    }

    public static void setStoragePermissionNeverAsk(boolean value) {
        getInstance().prefs.edit().putBoolean("storage_permission_never_ask", value).apply();
    }

    public static void setWallpaperGuideCount(int value) {
        getInstance().prefs.edit().putInt("wallpaper_guide_count", value).apply();
    }

    public static void setWallpaperGuideTime(long value) {
        getInstance().prefs.edit().putLong("wallpaper_guide_time", value).apply();
    }

    public static void setCleanCount(int value) {
        getInstance().prefs.edit().putInt("clean_count", value).apply();
    }

    public static void setJunkCleanCount(int value) {
        getInstance().prefs.edit().putInt("junk_clean_count", value).apply();
    }

    public static void setTotalCleanedSize(long value) {
        getInstance().prefs.edit().putLong("total_cleaned_size", value).apply();
    }

    public static boolean isPrivacyConfirmed() {
        return getInstance().prefs.getBoolean("privacy_confirmed", false);
    }

    public static void setLastBatterySaveTime(long value) {
        getInstance().prefs.edit().putLong("last_battery_save_time", value).apply();
    }

    public static void setNotificationCleanEnabled(boolean value) {
        getInstance().prefs.edit().putBoolean("notification_clean_enabled", value).apply();
    }

    public static void setNotificationWhiteList(Set<String> value) {
        getInstance().prefs.edit().putStringSet("notification_white_list", value).apply();
    }

    public static void setCoolStartTemperature(float value) {
        getInstance().prefs.edit().putFloat("cool_start_temperature", value).apply();
    }

    public static void setCelsius(boolean value) {
        getInstance().prefs.edit().putBoolean("celsius", value).apply();
    }
}
