/*
 * Stores the scene pop-up rules and daily counters in one preferences file, with every key named
 * by a prefix and a slot name. Each scene gate combines four checks: isSwitchOn (the user's switch
 * and the slot's enabled flag), isLimited (today's count against the slot's daily cap),
 * isIntervalPassed (minutes since the slot last showed) and, for some scenes, isPastNewUserTime.
 * Callers record a show through record, which bumps the day's count and stamps the show times.
 * Every count read or write first calls refresh, so counts reset whenever the UTC day changes.
 */
package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import com.app.booster.app.BoostApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Rules and counters of the scene pop-ups, kept in the app's preferences: the user's scene switches, each
 * scene slot's rule (switch, interval, daily cap), today's show counts and the last show and launch times.
 */
public class SettingsManager {
    /**
     * Name of the preferences file that holds every switch, counter, timestamp and stored value
     * read below.
     */
    private static final String PREFS = "scene_settings";
    private static final int DEFAULT_DAILY_CAP = 5;
    /**
     * Two hours after the first install, before which the eligibility gates report false.
     */
    private static final long NEW_USER_MS = 2 * DateUtils.HOUR_IN_MILLIS;

    /** The rule of one scene slot; a slot not yet configured gets the default rule. */
    public static final Map<String, AdSlot> slots = new HashMap<String, AdSlot>() {
        // Reading a missing key stores and returns a fresh default AdSlot, so get never returns
        // null and any name looked up becomes an entry.
        @Override
        public AdSlot get(Object key) {
            AdSlot slot = super.get(key);
            if (slot == null) {
                slot = new AdSlot();
                put((String) key, slot);
            }
            return slot;
        }
    };
    /**
     * Same map object as slots, so a change through either name shows in both.
     */
    public static final Map<String, AdSlot> adSlots = slots;

    /** How each scene's result page behaves once its ad closes. */
    public static final Map<String, SceneAdConfig> sceneAdConfigs = new HashMap<String, SceneAdConfig>() {
        // Like slots, a missing key is filled with a default config (displayMode 1) on first read.
        @Override
        public SceneAdConfig get(Object key) {
            SceneAdConfig config = super.get(key);
            if (config == null) {
                config = new SceneAdConfig();
                put((String) key, config);
            }
            return config;
        }
    };

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SettingsManager instance;
    private final SharedPreferences prefs;
    private String sceneId = "";

    /** The style of the A/B scene dialogs. */
    public enum AbStyle {
        AB_STYLE_01,
        AB_STYLE_02,
        AB_STYLE_03,
        AB_STYLE_05
    }

    /** One scene slot's rule. */
    public static class AdSlot {
        public boolean enabled = true;
        public long expiresAt = Long.MAX_VALUE;
        public long nextAllowedTime = Long.MAX_VALUE;
        /**
         * Minimum gap between two shows of the slot, checked by isIntervalPassed; 30 minutes is
         * 1,800,000 ms.
         */
        public int intervalMinutes = 30;
        public int cooldownMinutes = 30;
        /**
         * Shows allowed per day before isLimited turns true; a cap of 0 limits the slot at once.
         */
        public int dailyCap = DEFAULT_DAILY_CAP;
        public int versionLimit = Integer.MAX_VALUE;
        public float closeDelay = 3f;
        public float closeDelaySeconds = 3f;
        /** Chance in percent that the slot's scene shows. */
        public int percent = 100;

        public boolean isEnabled() {
            return enabled;
        }

        public int getVersionLimit() {
            return versionLimit;
        }
    }

    /** A scene result page's rule: 1 shows the result, 0 closes the page, otherwise the ad manager decides. */
    public static class SceneAdConfig {
        public int displayMode = 1;
    }

    private SettingsManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance lazily on the application context, so the application object must exist
     * before the first call.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager(BoostApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Null and empty strings both take the fallback.
     */
    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /** The current slot while it may still show today (second 1), else the default slot (second 2). */
    public static Pair<String, Integer> resolveSlot(String scene, String currentSlot, String defaultSlot) {
        // Only currentSlot is checked, against its enabled flag and today's cap; scene does not
        // affect the choice.
        if (getInstance().isUsable(currentSlot)) {
            return Pair.create(currentSlot, 1);
        }
        return Pair.create(defaultSlot, 2);
    }

    /** The default ad while its slot may still show today (second 1), else the fallback ad (second 2). */
    public static Pair<String, Integer> selectAd(String adId, String defaultAd, String fallbackAd) {
        // Delegates to resolveSlot, so adId is passed through as the unused scene argument.
        return resolveSlot(adId, defaultAd, fallbackAd);
    }

    private boolean isUsable(String key) {
        // A slot is usable only when enabled and under today's cap; the user switch and interval
        // are not part of this check.
        return slots.get(key).isEnabled() && !isLimited(key);
    }

    /** Starts a new day's counts when the day changed. */
    public void refresh() {
        // Whole days since the epoch in UTC, so the day changes at UTC midnight rather than local
        // midnight.
        long day = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        if (prefs.getLong("day", -1) != day) {
            SharedPreferences.Editor editor = prefs.edit();
            // Removes every count_ key of the old day, leaving switches, last-show times and
            // stored values untouched.
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("count_")) {
                    editor.remove(key);
                }
            }
            editor.putLong("day", day).apply();
        }
    }

    private int count(String key) {
        // Resets the counters first when the day changed, so a count from yesterday reads as 0.
        refresh();
        return prefs.getInt("count_" + key, 0);
    }

    private void record(String key) {
        refresh();
        long now = System.currentTimeMillis();
        // count(key) runs before the edit is applied, so the new count is today's value plus one,
        // e.g. 2 becomes 3; the slot's own time and the shared last_shown time get the same
        // instant.
        prefs.edit().putInt("count_" + key, count(key) + 1).putLong("last_" + key, now)
                .putLong("last_shown", now).apply();
    }

    private boolean isLimited(String key) {
        // With the default cap of 5, the fifth recorded show makes the slot limited until the day
        // changes.
        return count(key) >= slots.get(key).dailyCap;
    }

    private boolean isSwitchOn(String key) {
        // An unset switch counts as on, so a slot is open until the user or its rule turns it off.
        return prefs.getBoolean("on_" + key, true) && slots.get(key).isEnabled();
    }

    private boolean isIntervalPassed(String key) {
        // A slot never shown reads 0, so its interval has always passed.
        long last = prefs.getLong("last_" + key, 0);
        // The int minutes are widened to long by the multiplication, so large intervals do not
        // overflow.
        return System.currentTimeMillis() - last >= slots.get(key).intervalMinutes * DateUtils.MINUTE_IN_MILLIS;
    }

    private boolean isPastNewUserTime() {
        Context context = BoostApplication.getInstance();
        try {
            // Measures from the package's first install time, which later updates do not change.
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed >= NEW_USER_MS;
        } catch (Exception e) {
            // When the install time cannot be read, the user is treated as past the new-user
            // period.
            return true;
        }
    }

    private int intValue(String key, int fallback) {
        // Stored ints live under an int_ prefix that the callers below leave off.
        return prefs.getInt("int_" + key, fallback);
    }

    public boolean isPrimaryLimited() {
        return isLimited("primary");
    }

    public boolean isPrimaryEnabled() {
        return isSwitchOn("primary");
    }

    public boolean isPrimaryAvailable() {
        return isIntervalPassed("primary");
    }

    public boolean isSecondaryLimited() {
        return isLimited("secondary");
    }

    public boolean isSecondaryEnabled() {
        return isSwitchOn("secondary");
    }

    public boolean isSecondaryAvailable() {
        return isIntervalPassed("secondary");
    }

    public boolean isTertiaryLimited() {
        return isLimited("tertiary");
    }

    public boolean isTertiaryEnabled() {
        return isSwitchOn("tertiary");
    }

    public boolean isTertiaryAvailable() {
        return isIntervalPassed("tertiary");
    }

    public boolean isZetaLimited() {
        return isLimited("zeta");
    }

    public boolean isZetaEnabled() {
        return isSwitchOn("zeta");
    }

    public boolean isZetaAvailable() {
        return isIntervalPassed("zeta");
    }

    public boolean isTauLimited() {
        return isLimited("tau");
    }

    public boolean isTauEnabled() {
        return isSwitchOn("tau");
    }

    public boolean isTauAvailable() {
        return isIntervalPassed("tau");
    }

    public boolean isLambdaLimited() {
        return isLimited("lambda");
    }

    public boolean isLambdaEnabled() {
        return isSwitchOn("lambda");
    }

    public boolean isLambdaAvailable() {
        return isIntervalPassed("lambda");
    }

    public boolean isKappaLimited() {
        return isLimited("kappa");
    }

    public boolean isKappaEnabled() {
        return isSwitchOn("kappa");
    }

    public boolean isKappaAvailable() {
        return isIntervalPassed("kappa");
    }

    public boolean isFlagLimited() {
        return isLimited("flag");
    }

    public boolean isFlagEnabled() {
        return isSwitchOn("flag");
    }

    public boolean isFlagAvailable() {
        return isIntervalPassed("flag");
    }

    public boolean isFlagEligible() {
        return isPastNewUserTime();
    }

    public boolean isGammaLimited() {
        return isLimited("gamma");
    }

    public boolean isGammaEnabled() {
        return isSwitchOn("gamma");
    }

    public boolean isGammaAvailable() {
        return isIntervalPassed("gamma");
    }

    public boolean isGammaEligible() {
        return isPastNewUserTime();
    }

    public boolean isSigmaLimited() {
        return isLimited("sigma");
    }

    public boolean isSigmaEnabled() {
        return isSwitchOn("sigma");
    }

    public boolean isSigmaAvailable() {
        return isIntervalPassed("sigma");
    }

    public boolean isMuLimited() {
        return isLimited("mu");
    }

    public boolean isMuEnabled() {
        return isSwitchOn("mu");
    }

    public boolean isMuAvailable() {
        return isIntervalPassed("mu");
    }

    public boolean isEpsilonLimited() {
        return isLimited("epsilon");
    }

    public boolean isEpsilonEnabled() {
        return isSwitchOn("epsilon");
    }

    public boolean isEpsilonAvailable() {
        return isIntervalPassed("epsilon");
    }

    public boolean isEpsilonEligible() {
        return isPastNewUserTime();
    }

    public boolean isNuLimited() {
        return isLimited("nu");
    }

    public boolean isNuEnabled() {
        return isSwitchOn("nu");
    }

    public boolean isNuAvailable() {
        return isIntervalPassed("nu");
    }

    /** The zeta scene's daily count against the lower, middle and upper thirds of its cap. */
    public boolean isZetaLowerRangeLimited() {
        // Integer division: with a cap of 5 the lower third is reached at 1 show and the middle at
        // 3 (10 / 3); with a cap of 2 the lower third is 0 and always reached.
        return count("zeta") >= slots.get("zeta").dailyCap / 3;
    }

    public boolean isZetaMiddleRangeLimited() {
        return count("zeta") >= slots.get("zeta").dailyCap * 2 / 3;
    }

    public boolean isZetaUpperRangeLimited() {
        // The upper third is the full cap.
        return isLimited("zeta");
    }

    public boolean isFirstRotationEnabled() {
        return isSwitchOn("rotation_first");
    }

    public boolean isSecondRotationEnabled() {
        return isSwitchOn("rotation_second");
    }

    public String getRotationKey() {
        return prefs.getString("rotation_key", "");
    }

    public boolean isRestricted() {
        return AdManager.getInstance(BoostApplication.getInstance()).isRestricted();
    }

    public boolean isAllowed() {
        return !isLimited("order");
    }

    public boolean isReady() {
        return isIntervalPassed("order");
    }

    public boolean isEligible() {
        return isPastNewUserTime();
    }

    public boolean isGuideEnabled() {
        return isSwitchOn("guide");
    }

    public boolean canShowNow(Context context) {
        // Unlike isGuideEnabled, this checks only the guide's daily cap and interval; context is
        // not used.
        return !isLimited("guide") && isIntervalPassed("guide");
    }

    public boolean isEnabledFlag() {
        return isSwitchOn("flow");
    }

    public boolean isAdSuppressedFlag() {
        // True while the flow slot is under today's cap.
        return !isLimited("flow");
    }

    public boolean isAdAvailableFlag(Context context) {
        return isPastNewUserTime();
    }

    public long getLastShownTime() {
        // Written by every record call, whatever the slot.
        return prefs.getLong("last_shown", 0);
    }

    public long getLastLaunchTime() {
        // Reads the key that record("flow") would write.
        return prefs.getLong("last_flow", 0);
    }

    public long getMemoryBaseline() {
        // -1 means no baseline has been stored.
        return prefs.getLong("memory_baseline", -1);
    }

    public String getInsertAdUnitId() {
        // The AdManager default is evaluated on every call, even when a stored id exists.
        return prefs.getString("insert_ad", AdManager.getInstance(BoostApplication.getInstance()).getAdInfo().interstitialId);
    }

    public String getVideoPlacement() {
        return prefs.getString("video_ad", AdManager.getInstance(BoostApplication.getInstance()).getAdInfo().nativePlacement);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /** Forgets the scene of the last clean pop-up once its clean ran. */
    public void clearCleanState() {
        sceneId = "";
        // Besides clearing the scene id, stamps the time of this clean in last_clean.
        prefs.edit().putLong("last_clean", System.currentTimeMillis()).apply();
    }

    public void setUnlockIndex(int index) {
        // Written with the int_ prefix so getUnlockIndex, which reads unlock_index through
        // intValue, finds it.
        prefs.edit().putInt("int_unlock_index", index).apply();
    }

    public void increaseShowCount() {
        // Counts and stamps a show under the order slot, which isAllowed and isReady read.
        record("order");
    }

    public void recordShow(String tag) {
        record(tag);
    }

    public int getAdDisplayType() {
        return intValue("addisplaytype", 0);
    }

    public int getAdMode() {
        return intValue("admode", 0);
    }

    public int getAdShowType() {
        return intValue("adshowtype", 0);
    }

    public int getAdStyle() {
        return intValue("adstyle", 0);
    }

    public int getAlbumOptimization() {
        return intValue("albumoptimization", 0);
    }

    public int getLowBatteryAdMode() {
        return intValue("lowbatteryadmode", 0);
    }

    public int getMode() {
        return intValue("mode", 0);
    }

    public int getTestVersion() {
        return intValue("testversion", 0);
    }

    public int getUnlockCountdown() {
        // Default of 5000 when nothing is stored.
        return intValue("unlockcountdown", 5000);
    }

    public int getUnlockIndex() {
        return intValue("unlock_index", 0);
    }

    public void recordFirstGroupShow() {
        record("firstgroup");
    }

    public void recordSecondSceneShow() {
        record("secondscene");
    }

    public void recordThirdSceneShow() {
        record("thirdscene");
    }

    public void recordFourthGroupShow() {
        record("fourthgroup");
    }

    public void recordFifthSceneShow() {
        record("fifthscene");
    }

    public void recordSixthSceneShow() {
        record("sixthscene");
    }

    public void recordSeventhSceneShow() {
        record("seventhscene");
    }

    public void recordLowBatteryTen() {
        record("lowbatteryten");
    }

    public void recordLowBatteryTwenty() {
        record("lowbatterytwenty");
    }

    public void recordLowBatteryThirty() {
        record("lowbatterythirty");
    }

    public void onFirstSceneAdShown() {
        record("scene_ad_first");
    }

    public void onSecondSceneAdShown() {
        record("scene_ad_second");
    }

    public void onThirdSceneAdShown() {
        record("scene_ad_third");
    }

    public void onFourthSceneAdShown() {
        record("scene_ad_fourth");
    }

    public boolean isCleanSceneEnabled() {
        // The scene switches below read and write only the on_ key; unlike isSwitchOn they ignore
        // the slot's enabled flag, while isSwitchOn for the same name would see the same key.
        return prefs.getBoolean("on_cleanscene", true);
    }

    public void setCleanSceneEnabled(boolean enabled) {
        prefs.edit().putBoolean("on_cleanscene", enabled).apply();
    }

    public boolean isSpeedUpSceneEnabled() {
        return prefs.getBoolean("on_speedupscene", true);
    }

    public void setSpeedUpSceneEnabled(boolean enabled) {
        prefs.edit().putBoolean("on_speedupscene", enabled).apply();
    }

    public boolean isAddPackSceneEnabled() {
        return prefs.getBoolean("on_addpackscene", true);
    }

    public void setAddPackSceneEnabled(boolean enabled) {
        prefs.edit().putBoolean("on_addpackscene", enabled).apply();
    }

    public boolean isDelPackSceneEnabled() {
        return prefs.getBoolean("on_delpackscene", true);
    }

    public void setDelPackSceneEnabled(boolean enabled) {
        prefs.edit().putBoolean("on_delpackscene", enabled).apply();
    }

    public boolean isWifiSceneEnabled() {
        return prefs.getBoolean("on_wifiscene", true);
    }

    public void setWifiSceneEnabled(boolean enabled) {
        prefs.edit().putBoolean("on_wifiscene", enabled).apply();
    }
}
