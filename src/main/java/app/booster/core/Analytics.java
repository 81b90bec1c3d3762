package app.booster.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;

import com.app.booster.app.BoostApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据收集
 */
public class Analytics {

    private static final boolean DEBUG = false;
    public static final long CHECK_INTERVAL_MS = 1 * 60 * 1000L;
    public static final long SESSION_TIMEOUT_MS = 5 * 60 * 1000L;
    private static Analytics instance;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ZERO = 0;

    private static final String TAG_PREFIX = StringDecoder.decode("");

    private static final String TAG = StringDecoder.decode("");

    public static final String KEY_CACHE_TIME = StringDecoder.decode("");

    public static final String KEY_SOURCE = StringDecoder.decode("");

    public static final String EVENT_1 = StringDecoder.decode("");
    public static final String EVENT_2 = StringDecoder.decode("");
    public static final String EVENT_3 = StringDecoder.decode("");
    public static final String EVENT_4 = StringDecoder.decode("");
    public static final String EVENT_5 = StringDecoder.decode("");
    public static final String EVENT_6 = StringDecoder.decode("");

    public static final String KEY_NAME = StringDecoder.decode("");

    public static final String EVENT_7 = StringDecoder.decode("");
    public static final String EVENT_NOTICE = StringDecoder.decode("");

    public static final String KEY_VALUE = StringDecoder.decode("");
    public static final String EVENT_8 = StringDecoder.decode("");
    public static final String EVENT_9 = StringDecoder.decode("");
    public static final String EVENT_10 = StringDecoder.decode("");

    public static final String KEY_TYPE = StringDecoder.decode("");

    public static final String EVENT_11 = StringDecoder.decode("");
    public static final String EVENT_12 = StringDecoder.decode("");
    public static final String EVENT_13 = StringDecoder.decode("");
    public static final String EVENT_14 = StringDecoder.decode("");
    public static final String EVENT_15 = StringDecoder.decode("");
    public static final String EVENT_16 = StringDecoder.decode("");
    public static final String EVENT_17 = StringDecoder.decode("");
    public static final String EVENT_18 = StringDecoder.decode("");
    public static final String EVENT_19 = StringDecoder.decode("");
    public static final String EVENT_20 = StringDecoder.decode("");
    public static final String EVENT_21 = StringDecoder.decode("");

    public static final String NAME_FEATURE = StringDecoder.decode("");
    public static final String EVENT_22 = StringDecoder.decode("");
    public static final String EVENT_23 = StringDecoder.decode("");
    public static final String EVENT_24 = StringDecoder.decode("");
    public static final String EVENT_25 = StringDecoder.decode("");
    public static final String EVENT_26 = StringDecoder.decode("");
    public static final String EVENT_27 = StringDecoder.decode("");
    public static final String EVENT_28 = StringDecoder.decode("");
    public static final String EVENT_29 = StringDecoder.decode("");
    public static final String EVENT_30 = StringDecoder.decode("");
    public static final String EVENT_31 = StringDecoder.decode("");
    public static final String EVENT_32 = StringDecoder.decode("");
    public static final String EVENT_33 = StringDecoder.decode("");
    public static final String EVENT_34 = StringDecoder.decode("");
    public static final String EVENT_35 = StringDecoder.decode("");
    public static final String EVENT_36 = StringDecoder.decode("");
    public static final String EVENT_37 = StringDecoder.decode("");
    public static final String EVENT_38 = StringDecoder.decode("");
    public static final String EVENT_39 = StringDecoder.decode("");
    public static final String EVENT_40 = StringDecoder.decode("");
    public static final String EVENT_41 = StringDecoder.decode("");
    public static final String EVENT_42 = StringDecoder.decode("");
    public static final String EVENT_43 = StringDecoder.decode("");
    public static final String EVENT_STATS = StringDecoder.decode("");
    public static final String EVENT_44 = StringDecoder.decode("");
    public static final String EVENT_45 = StringDecoder.decode("");
    public static final String NAME_SOURCE = StringDecoder.decode("");
    public static final String NAME_LABEL = StringDecoder.decode("");
    public static final String EVENT_46 = StringDecoder.decode("");
    public static final String EVENT_47 = StringDecoder.decode("");
    public static final String EVENT_48 = StringDecoder.decode("");
    public static final String EVENT_49 = StringDecoder.decode("");
    public static final String EVENT_50 = StringDecoder.decode("");
    public static final String EVENT_51 = StringDecoder.decode("");
    public static final String EVENT_PAGE = StringDecoder.decode("");
    public static final String EVENT_52 = StringDecoder.decode("");
    public static final String EVENT_53 = StringDecoder.decode("");
    public static final String EVENT_54 = StringDecoder.decode("");
    public static final String EVENT_55 = StringDecoder.decode("");
    public static final String EVENT_56 = StringDecoder.decode("");
    public static final String EVENT_57 = StringDecoder.decode("");
    public static final String EVENT_58 = StringDecoder.decode("");
    public static final String EVENT_59 = StringDecoder.decode("");
    public static final String EVENT_60 = StringDecoder.decode("");
    public static final String EVENT_61 = StringDecoder.decode("");
    public static final String EVENT_62 = StringDecoder.decode("");
    public static final String EVENT_63 = StringDecoder.decode("");
    public static final String EVENT_64 = StringDecoder.decode("");
    public static final String EVENT_65 = StringDecoder.decode("");
    public static final String EVENT_66 = StringDecoder.decode("");
    public static final String EVENT_SCREEN = StringDecoder.decode("");
    public static final String EVENT_67 = StringDecoder.decode("");
    public static final String EVENT_68 = StringDecoder.decode("");
    public static final String EVENT_69 = StringDecoder.decode("");
    public static final String EVENT_FEATURE = StringDecoder.decode("");
    public static final String EVENT_70 = StringDecoder.decode("");
    public static final String EVENT_71 = StringDecoder.decode("");
    public static final String EVENT_72 = StringDecoder.decode("");
    public static final String KEY_DETAIL = StringDecoder.decode("");
    public static final String EVENT_PAIR = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");
    public static final String EVENT_73 = StringDecoder.decode("");
    public static final String EVENT_74 = StringDecoder.decode("");
    public static final String EVENT_75 = StringDecoder.decode("");
    public static final String EVENT_76 = StringDecoder.decode("");
    public static final String EVENT_77 = StringDecoder.decode("");
    public static final String EVENT_78 = StringDecoder.decode("");
    public static final String EVENT_79 = StringDecoder.decode("");
    public static final String EVENT_80 = StringDecoder.decode("");
    public static final String EVENT_81 = StringDecoder.decode("");
    public static final String EVENT_82 = StringDecoder.decode("");
    public static final String EVENT_83 = StringDecoder.decode("");
    public static final String EVENT_84 = StringDecoder.decode("");
    public static final String EVENT_85 = StringDecoder.decode("");
    public static final String EVENT_86 = StringDecoder.decode("");
    public static final String EVENT_87 = StringDecoder.decode("");
    public static final String EVENT_88 = StringDecoder.decode("");
    public static final String EVENT_89 = StringDecoder.decode("");
    public static final String EVENT_SETTINGS = StringDecoder.decode("");
    public static final String EVENT_90 = StringDecoder.decode("");

    public static final String KEY_SETTING_ONE = StringDecoder.decode("");

    public static final String KEY_SETTING_FLAG = StringDecoder.decode("");
    public static final String EVENT_91 = StringDecoder.decode("");
    public static final String EVENT_92 = StringDecoder.decode("");
    public static final String EVENT_93 = StringDecoder.decode("");
    public static final String EVENT_94 = StringDecoder.decode("");

    private static final String KEY_VERSION = StringDecoder.decode("");

    public static final String EVENT_95 = StringDecoder.decode("");
    public static final String EVENT_96 = StringDecoder.decode("");
    public static final String EVENT_97 = StringDecoder.decode("");
    public static final String EVENT_98 = StringDecoder.decode("");
    public static final String EVENT_99 = StringDecoder.decode("");
    public static final String EVENT_MEMORY = StringDecoder.decode("");

    public static final String KEY_MEMORY_USED = StringDecoder.decode("");

    public static final String KEY_MEMORY_TOTAL = StringDecoder.decode("");

    public static final String KEY_MEMORY_FREE = StringDecoder.decode("");
    public static final String EVENT_ERROR = StringDecoder.decode("");
    public static final String EVENT_100 = StringDecoder.decode("");
    public static final String EVENT_INSTALL = StringDecoder.decode("");
    public static final String EVENT_101 = StringDecoder.decode("");
    public static final String EVENT_102 = StringDecoder.decode("");
    public static final String EVENT_103 = StringDecoder.decode("");
    public static final String EVENT_104 = StringDecoder.decode("");
    public static final String EVENT_105 = StringDecoder.decode("");
    public static final String EVENT_LAUNCH = StringDecoder.decode("");
    public static final String EVENT_106 = StringDecoder.decode("");
    public static final String EVENT_107 = StringDecoder.decode("");
    public static final String EVENT_108 = StringDecoder.decode("");
    public static final String[] STRING_LIST = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };
    private Context appContext;

    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                updateUsageTime();
            }
            return false;
        }

    });

    private Analytics(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Analytics getInstance(Context context) {
        synchronized (Analytics.class) {
            if (instance == null) {
                instance = new Analytics(context);
            }
        }
        return instance;
    }

    public static void reportScreen(String value) {

        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_SCREEN, object);
    }

    public static void reportPage(String value) {

        JSONObject object = new JSONObject();
        try {
            object.put(KEY_VALUE, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_PAGE, object);
    }

    public static void reportKeyValue(String key, String value, String value2) {
        JSONObject object = new JSONObject();
        try {
            object.put(value, value2);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(key, object);
    }

    public static void reportFeature(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, NAME_FEATURE);
            object.put(KEY_DETAIL, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_FEATURE, object);
    }

    public static void reportFeatureUse(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, KEY_TYPE);
            object.put(KEY_DETAIL, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_FEATURE, object);
    }

    public static void reportCategory(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_SOURCE, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(KEY_TYPE, object);
    }

    public static void reportNotice(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_VALUE, value);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_NOTICE, object);
    }

    public static void reportPair(String value, String extra) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_VALUE, value);
            object.put(KEY_EXTRA, extra);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_PAIR, object);
    }

    public static void reportEvent(String name) {
        getInstance(BoostApplication.getInstance()).sendEvent(name, new JSONObject());
    }

    public static void reportEvent(String name, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_SOURCE, source);
        } catch (JSONException e) {
        }
        getInstance(BoostApplication.getInstance()).sendEvent(name, object);
    }

    public static void reportLabel(String value) {
        Map<String, String> map = new ArrayMap<>();
        map.put(KEY_NAME, NAME_LABEL);
        map.put(StringDecoder.decode(""), value);
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_STATS, new JSONObject(map));
    }

    /**
     * 统计耗时
     */
    public static void reportDuration(String value, long duration) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(KEY_NAME, KEY_TYPE);
        map.put(StringDecoder.decode(""), value);
        map.put(StringDecoder.decode(""), duration);
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_STATS, new JSONObject(map));
    }

    public static void reportSource(String value) {
        Map<String, String> map = new ArrayMap<>();
        map.put(KEY_NAME, NAME_SOURCE);
        map.put(StringDecoder.decode(""), value);
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_STATS, new JSONObject(map));
    }

    public static void reportMemory(int used, long total, long free) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_MEMORY_USED, used);
            object.put(KEY_MEMORY_TOTAL, total);
            object.put(KEY_MEMORY_FREE, free);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_MEMORY, object);
    }

    public static void reportError(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_ERROR, object);
    }

    public static void reportInstall(String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_INSTALL, object);
    }

    public static void reportLaunch(String value) {
        EventTracker.getInstance().record(value);
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_LAUNCH, object);
    }

    public static void reportSettings(int type, int name, boolean value) {
        JSONObject object = new JSONObject();

        try {
            object.put(KEY_TYPE, type);
            object.put(KEY_SETTING_ONE, name);
            object.put(KEY_SETTING_FLAG, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(EVENT_SETTINGS, object);

    }

    public static void reportUpdate(String update) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_NAME, update);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(BoostApplication.getInstance()).sendEvent(KEY_VERSION, object);
    }

    // Restarts the session once the last sync is at least two hours old
    public void checkSessionExpiry() {
        long gap = System.currentTimeMillis() - AppPrefs3.getInstance().getLastSyncTime();
        long diff = gap / (1000 * 60 * 60);
        if (diff >= 2) {
            AppPrefs3.getInstance().touchCachedTime();
            DeviceInfo2.startSession(appContext);
        }

    }

    /**
     * update usage time
     */
    public void updateUsageTime() {
        long currentTime = System.currentTimeMillis();
        boolean sameDay = DateFormatter.isSameDay(currentTime, AppPrefs3
                .getInstance().getCachedTime());
        Logger.log(TAG, StringDecoder.decode("") + sameDay);
        if (sameDay) {
            long diff = currentTime - AppPrefs3.getLastCheckTime();
            long gap = diff / (60 * 1000);
            Logger.log(TAG, StringDecoder.decode("") + diff);
            Logger.log(TAG, StringDecoder.decode(""));
            Logger.log(TAG, StringDecoder.decode("") + gap);
            if (diff <= SESSION_TIMEOUT_MS) {
                AppPrefs3.setLastUpdateTime(AppPrefs3.getLastUpdateTime() + gap);
                Logger.log(TAG, StringDecoder.decode("") + AppPrefs3.getLastUpdateTime());
                AppPrefs3.getInstance();
                long sinceCached = currentTime - AppPrefs3.getInstance().getCachedTime();
                long cachedMinutes = sinceCached / (60 * 1000);
                Logger.log(TAG, StringDecoder.decode("") + cachedMinutes);
                if (sinceCached >= 30 * 60 * 1000L) {
                    if (!AppPrefs3.isUsageReported()) {
                        AppPrefs3.markUsageReported();
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decode(""), DeviceInfo2.getUserId(BoostApplication.getInstance()));
                        MobclickAgent.onEvent(BoostApplication.getInstance(), StringDecoder.decode(""), map);
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        try {
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(""), DeviceInfo2.getUserId(BoostApplication.getInstance()));
                            getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), object);
                        } catch (JSONException e) {
                        }
                        Map<String, String> map2 = new HashMap<>();
                        map2.put(StringDecoder.decode(""), DeviceInfo2.getUserId(BoostApplication.getInstance()));
                        MobclickAgent.onEvent(BoostApplication.getInstance(), StringDecoder.decode(""), map2);
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        try {
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(""), DeviceInfo2.getUserId(BoostApplication.getInstance()));
                            getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), object);
                        } catch (JSONException e) {
                        }
                    }
                    Logger.log(TAG, StringDecoder.decode("") + AppPrefs3.getLastUpdateTime());
                    Analytics.getInstance(BoostApplication.getInstance()).recordValue(
                            KEY_CACHE_TIME, "" + AppPrefs3.getLastUpdateTime());
                    Logger.log(TAG, StringDecoder.decode("") + AppPrefs3.getLastUpdateTime());
                    AppPrefs3.setCachedTime(currentTime);
                }
            }
            AppPrefs3.setLastCheckTime(currentTime);
        } else {
            AppPrefs3.setLastUpdateTime(0L);
            AppPrefs3.setCachedTime(currentTime);
            AppPrefs3.setLastCheckTime(currentTime);
        }
        handler.sendEmptyMessageDelayed(0, SESSION_TIMEOUT_MS);
    }

    public void recordValue(String category, String prop) {
        DeviceInfo2.logEvent(appContext, category, prop);
        checkSessionExpiry();
    }

    public void sendEvent(String name, JSONObject object) {
        DeviceInfo2.logJson(appContext, name, object);
        checkSessionExpiry();
    }

    public void flush() {
        DeviceInfo2.endSession(appContext);
    }
}
