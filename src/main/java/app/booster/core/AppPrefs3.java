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
}
