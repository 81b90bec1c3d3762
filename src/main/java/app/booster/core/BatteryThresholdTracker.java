package app.booster.core;

import java.util.Collections;

/**
 * 功能：负责记录电池电量消耗后的阈值触发逻辑。
 * 副作用：更新 AppSettings 中的累计值与阈值状态；在达到阈值时通过 EventReporter 上报埋点事件。
 */
public class BatteryThresholdTracker {
    private static final String tag = BatteryThresholdTracker.class.getSimpleName();

    public static final String keyPrefix = StringDecoder.decode("");

    public static final String keySuffix = StringDecoder.decode("");

    public static final String valueKey = StringDecoder.decode("");

    public static final String eventPrefix = StringDecoder.decode("");

    public static final String eventSeparatorA = StringDecoder.decode("");

    public static final String eventSeparatorB = StringDecoder.decode("");

    public static final int[] thresholds = {30, 40, 50, 80, 100};

    public static void onBatteryDrain(double drain) {
        float index = AppSettings.getBatteryLevel();

        int currentThreshold = AppSettings.getBatteryThreshold();

        float num = (float)(1.0 * (drain / 1000)) ;
        float finalIndex = index + num;

        markThresholdReached(drain);

        if (finalIndex >= currentThreshold / 100.0f && currentThreshold <= 200) {
            String key = buildKey(currentThreshold);

            float value = finalIndex;

            reportThreshold(currentThreshold);

            EventTracker.getInstance().trackEventWithParams(key, Collections.singletonMap(valueKey, value));

            if (currentThreshold <= 20) {
                currentThreshold = 30 + currentThreshold;
            } else {
                currentThreshold = 50 + currentThreshold;
            }

            AppSettings.setBatteryThreshold(currentThreshold);
        }

        if (num != 0.0f) {
            AppSettings.setBatteryLevel(finalIndex);
        }
    }
    private static void markThresholdReached(double drain) {
        if (drain >= thresholds[thresholds.length - 1]) {
            int limit = indexOfThreshold(thresholds[thresholds.length - 1]);
            applyThresholds(limit);
            return;
        }

        if (drain >= 80.0) {
            int limit = indexOfThreshold(80);
            applyThresholds(limit);
            return;
        }

        if (drain >= 50.0) {
            int limit = indexOfThreshold(50);
            applyThresholds(limit);
            return;
        }

        if (drain >= 40.0) {
            int limit = indexOfThreshold(40);
            applyThresholds(limit);
            return;
        }

        if (drain >= 30.0) {
            int limit = indexOfThreshold(30);
            applyThresholds(limit);
            return;
        }
    }
    private static void applyThresholds(int limit) {
        for (int idx = 0; idx < thresholds.length; idx++) {
            if (idx <= limit) {
                AppSettings.incrementDialogShownCount(thresholds[idx]);
            }
        }
    }

    private static String buildKey(int threshold) {
        return keyPrefix + threshold + keySuffix;
    }

    private static void reportThreshold(int currentThreshold) {
        reportAllLevels(currentThreshold);
    }

    private static void reportAllLevels(int currentThreshold) {
        for (int i = 0; i < thresholds.length; i++) {
            int reported = AppSettings.getDialogShownCount(thresholds[i]);
            for (int j = 0; j < reported; j++) {
                int level = thresholds[i];
                int round = j + 1;
                logEvent(currentThreshold, level, round);
            }
        }
    }

    public static int indexOfThreshold(int threshold) {
        for (int i = 0; i < thresholds.length; i++) {
            if (thresholds[i] == threshold) {
                return i;
            }
        }
        return 0;
    }

    private static void logEvent(int currentThreshold, int level, int round) {
        String vari = buildEventName(currentThreshold, level, round);

        EventTracker.getInstance().trackEvent(vari);
    }
    private static String buildEventName(int currentThreshold, int level, int round) {
        return eventPrefix + currentThreshold + eventSeparatorA + level + eventSeparatorB + round;
    }
}
