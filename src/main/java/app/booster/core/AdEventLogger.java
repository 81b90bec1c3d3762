package app.booster.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.booster.app.BoostApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报工具类
 */
public class AdEventLogger {

    private static final String tag = BoostApplication.class.getSimpleName();
    private static long lastReportTime;

    public static void reportEvent(String type, String value) {
        new AdEventLogger.EventBuilder(type)
                .setName(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), value)
                .send();
    }

    /**
     * 按计数上报对应事件，各事件只上报一次
     */
    public static void syncPendingFlags() {
        AppPrefs3.incrementLaunchCount();
        AppPrefs3.getInstance().setFlagF1(true);
        if (AppPrefs3.getInstance().isFlagF() && !AppPrefs3.getInstance().isFlagH1()) {
            Logger.log(tag, StringDecoder.decode(""));
            AppPrefs3.getInstance().setFlagH(true);
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 2 && !AppPrefs3.isFlagN()) {
            AppPrefs3.markFlagN();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 3 && !AppPrefs3.isFlagS()) {
            AppPrefs3.markFlagS();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 4 && !AppPrefs3.isFlagO()) {
            AppPrefs3.markFlagO();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 5 && !AppPrefs3.isFlagT()) {
            AppPrefs3.markFlagT();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 6 && !AppPrefs3.isFlagP()) {
            AppPrefs3.markFlagP();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 7 && !AppPrefs3.isFlagQ()) {
            AppPrefs3.markFlagQ();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 8 && !AppPrefs3.isFlagU()) {
            AppPrefs3.markFlagU();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 9 && !AppPrefs3.isFlagR()) {
            AppPrefs3.markFlagR();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getLaunchCount() == 10 && !AppPrefs3.isFlagV()) {
            AppPrefs3.markFlagV();
            EventTracker.getInstance().track(StringDecoder.decode(""));
        }
        if (AppPrefs3.getInstance().isFlagG() && AppPrefs3.getInstance().isFlagF() && !AppPrefs3.getInstance().isFlagI1()) {
            AppPrefs3.getInstance().setFlagI2(true);
        }
    }

    public static void reportWithFlag(String slotId, String position, String pkg, String deviceId, boolean isCpi) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .setType(position)
                .putString(StringDecoder.decode(""), pkg)
                .putBoolean(StringDecoder.decode(""), isCpi)
                .putString(StringDecoder.decode(""), deviceId)
                .send();
    }

    public static void reportThrottled(String slotId, String title, String detail) {
        long now = System.currentTimeMillis();
        if (now - lastReportTime > 500) {
            new AdEventLogger.EventBuilder(slotId)
                    .setName(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), title)
                    .putString(StringDecoder.decode(""), detail)
                    .putBoolean(StringDecoder.decode(""), DeviceSetup.isDeviceReady())
                    .send();
        }
        lastReportTime = now;
    }

    public static void reportWithFlagAndCount(String slotId, String adSource, String accountId, boolean success, int attempts) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), adSource)
                .putBoolean(StringDecoder.decode(""), success)
                .putString(StringDecoder.decode(""), accountId)
                .putInt(StringDecoder.decode(""), attempts)
                .send();
    }

    public static void reportDetailed(String slotId, String position, String pkg, String deviceId, boolean isCpi, int attempts) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .setType(position)
                .putString(StringDecoder.decode(""), pkg)
                .putBoolean(StringDecoder.decode(""), isCpi)
                .putString(StringDecoder.decode(""), deviceId)
                .putInt(StringDecoder.decode(""), attempts)
                .send();
    }

    public static void reportAndLog(String slotId, String adSource, String accountId, boolean success, boolean isCpi, int sessionCount, long elapsedMs) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .putBoolean(StringDecoder.decode(""), success)
                .putString(StringDecoder.decode(""), accountId)
                .putBoolean(StringDecoder.decode(""), isCpi)
                .putString(StringDecoder.decode(""), adSource)
                .putInt(StringDecoder.decode(""), sessionCount)
                .putString(StringDecoder.decode(""), elapsedMs + "")
                .send();
        if (slotId.equals("") || slotId.equals(StringDecoder.decode(""))) {
            MobclickAgent.onEvent(BoostApplication.getInstance(), StringDecoder.decode(""), new HashMap() {{
                put(StringDecoder.decode(""), String.valueOf(elapsedMs));
            }});
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + elapsedMs);
        }
        if (AppPrefs3.getInstance().isFlagW()) {
            Logger.log(tag, StringDecoder.decode(""));
        }
    }

    public static void reportStart(String slotId) {
        new AdEventLogger.EventBuilder(slotId).setName(StringDecoder.decode("")).send();
    }

    public static void reportStop(String slotId) {
        new AdEventLogger.EventBuilder(slotId).setName(StringDecoder.decode("")).send();
    }

    public static void reportFull(String slotId, String adSource, String pkg, String deviceId, boolean isCpi, int attempts) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .setType(adSource)
                .putString(StringDecoder.decode(""), pkg)
                .putBoolean(StringDecoder.decode(""), isCpi)
                .putString(StringDecoder.decode(""), deviceId)
                .putInt(StringDecoder.decode(""), attempts)
                .send();
    }

    public static void reportTimed(String slotId, String adSource, String accountId, boolean success, int sessionCount) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .putBoolean(StringDecoder.decode(""), success)
                .putString(StringDecoder.decode(""), accountId)
                .putString(StringDecoder.decode(""), adSource)
                .putBoolean(StringDecoder.decode(""), DeviceSetup.isDeviceReady())
                .putInt(StringDecoder.decode(""), sessionCount)
                .send();
    }

    public static void reportBoolEvent(String slotId, String adSource, String accountId, boolean success) {
        new AdEventLogger.EventBuilder(slotId)
                .setName(StringDecoder.decode(""))
                .putBoolean(StringDecoder.decode(""), success)
                .putString(StringDecoder.decode(""), adSource)
                .putString(StringDecoder.decode(""), accountId)
                .send();
    }

    @Nullable
    public static String resolveEventType(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return null;
        }
        if (eventName.startsWith(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        if (eventName.startsWith(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        if (eventName.startsWith(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        if (eventName.startsWith(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        if (eventName.startsWith(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        return null;
    }

    public static class EventBuilder {
        public JSONObject json = new JSONObject();

        public EventBuilder(String type) {
            this();
            putString(StringDecoder.decode(""), type);
        }

        public EventBuilder() {
        }

        public EventBuilder setType(String type) {
            putString(StringDecoder.decode(""), type);
            return this;
        }


        public EventBuilder setName(String type) {
            putString(StringDecoder.decode(""), type);
            return this;
        }

        public EventBuilder putBoolean(String key, boolean value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventBuilder putInt(String key, int value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventBuilder putLong(String key, long value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventBuilder putString(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public void send() {
            Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), json);
        }
    }
}
