package app.booster.core;

import java.util.Arrays;
import java.util.List;

public class AdStatistics {

    private static AdStatistics instance;
    private static EventSender sender;

    private static final String primaryCounterKey = StringDecoder.decode("");
    private static final String secondaryCounterKey = StringDecoder.decode("");
    private static final String tertiaryCounterKey = StringDecoder.decode("");

    private static final String countEventKey = StringDecoder.decode("");
    private static final String countEventParam = StringDecoder.decode("");

    public static final String SHARED_EVENT_KEY = StringDecoder.decode("");
    public static final String SHARED_EVENT_VALUE = StringDecoder.decode("");

    private static final String highThresholdSuffix = StringDecoder.decode("");
    private static final String midThresholdSuffix = StringDecoder.decode("");
    private static final String lowThresholdSuffix = StringDecoder.decode("");

    private static final String keyPrefix = StringDecoder.decode("");
    private static final String keySuffix = StringDecoder.decode("");

    private static final String primaryNamePrefix = StringDecoder.decode("");
    private static final String secondaryNamePrefix = StringDecoder.decode("");

    private static final String primaryVariant = StringDecoder.decode("");
    private static final String secondaryVariant = StringDecoder.decode("");

    private static final List<String> lowThresholdNames = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    private static final List<String> midThresholdNames = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    private static final List<String> highThresholdNames = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    private static final int THRESHOLD_50 = 50;
    private static final int THRESHOLD_100 = 100;
    private static final int THRESHOLD_150 = 150;
    private static final int THRESHOLD_200 = 200;

    private void reportThresholds(double appliedCount, String prefix, String suffix, int threshold1, int threshold2, String variant) {
        if (appliedCount > 0) {
            String countKey = buildEventKey(variant, -1, prefix, suffix);
            recordEvent(countKey);
        }
        if (appliedCount >= threshold1) {
            String countKey = buildEventKey(variant, threshold1, prefix, suffix);
            recordEvent(countKey);
        }
        if (appliedCount >= threshold2) {
            String countKey = buildEventKey(variant, threshold2, prefix, suffix);
            recordEvent(countKey);
        }
    }

    private void reportByPrefix(String adName, double appliedCount, String prefix, String suffix, int threshold1, int threshold2) {
        if (appliedCount <= 0) return;
        reportThresholds(appliedCount, prefix, suffix, threshold1, threshold2, "");

        if (adName.startsWith(primaryNamePrefix)) {
            if (appliedCount <= 0) return;
            reportThresholds(appliedCount, prefix, suffix, threshold1, threshold2, primaryVariant);
        } else if (adName.startsWith(secondaryNamePrefix)) {
            if (appliedCount <= 0) return;
            reportThresholds(appliedCount, prefix, suffix, threshold1, threshold2, secondaryVariant);
        }
    }

    // A threshold of -1 leaves the threshold out of the key
    private String buildEventKey(String variant, int threshold, String prefix, String suffix) {
        String thresholdStr = String.valueOf(threshold == -1 ? "" : threshold + "");
        return keyPrefix + variant + keySuffix + thresholdStr + prefix + suffix;
    }

    private AdStatistics() {
    }

    public static AdStatistics getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdStatistics();
                }
            }
        }
        return instance;
    }

    public static void setSender(EventSender sender) {
        AdStatistics.sender = sender;
    }

    private void recordEvent(String countKey) {
        int count = AppMonitor.getInstance().getInt(countKey, 0);
        count++;
        AppMonitor.getInstance().putInt(countKey, count);
        if (count == 3 || count == 5) {
            sender.send(countKey + count, StringDecoder.decode(""));
        }
    }

    public void reportCountEvent(int count) {
        if (count == 1 || count == 3 || count == 5 || count == 10) {
            sender.send(countEventKey + count, countEventParam);
        }
    }

    public void reportByGroup(String adName, double appliedCount, String prefix) {
        if (lowThresholdNames.contains(adName)) {
            reportByPrefix(adName, appliedCount, prefix, lowThresholdSuffix, THRESHOLD_50, THRESHOLD_100);
        } else if (midThresholdNames.contains(adName)) {
            reportByPrefix(adName, appliedCount, prefix, midThresholdSuffix, THRESHOLD_100, THRESHOLD_150);
        } else if (highThresholdNames.contains(adName)) {
            reportByPrefix(adName, appliedCount, prefix, highThresholdSuffix, THRESHOLD_100, THRESHOLD_200);
        }
    }

    public void reportPrimaryEvent() {
        int count = AppMonitor.getInstance().getInt(primaryCounterKey, 0);
        count++;
        AppMonitor.getInstance().putInt(primaryCounterKey, count);
        if (count == 3 || count == 5 || count == 8) {
            sender.send(primaryCounterKey + count, StringDecoder.decode(""));
        }
    }

    public void reportSecondaryEvent() {
        int count = AppMonitor.getInstance().getInt(secondaryCounterKey, 0);
        count++;
        AppMonitor.getInstance().putInt(secondaryCounterKey, count);
        if (count == 5 || count == 8) {
            sender.send(secondaryCounterKey + count, StringDecoder.decode(""));
        }
    }

    public void reportTertiaryEvent() {
        int count = AppMonitor.getInstance().getInt(tertiaryCounterKey, 0);
        count++;
        AppMonitor.getInstance().putInt(tertiaryCounterKey, count);
        if (count == 3 || count == 5 || count == 8) {
            sender.send(tertiaryCounterKey + count, StringDecoder.decode(""));
        }
    }

    public interface EventSender {

        void send(String target, String paramName);
    }
}
