/*
 * Maps the app's screens to fixed ad slot id strings through one shared instance, and keeps two
 * static tables keyed by those ids: a placement rule per slot and an ad type name per slot. Each
 * getter returns one constant id, and callers look that id up in the tables; a slot with no entry
 * in a table gets null from it.
 */
package app.booster.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad slot ids of the app's screens, and for each slot the placement rule and the ad type that it serves.
 */
public class ConfigKeys2 {
    /**
     * Eager singleton; getInstance, getConfig and getAdConfig all return this same object.
     */
    private static final ConfigKeys2 INSTANCE = new ConfigKeys2();

    private static final String SPLASH = "splash";
    private static final String SPLASH_BACKUP = "splash_backup";
    private static final String CLEAN_INTERSTITIAL = "clean_interstitial";
    private static final String RESULT_NATIVE = "result_native";
    private static final String VIRUS_SCAN = "virus_scan_interstitial";
    private static final String VIRUS_RESULT = "virus_result_native";
    private static final String ANTIVIRUS = "antivirus_interstitial";
    private static final String CPU_COOL = "cpu_cool_interstitial";
    private static final String EXIT_PRIMARY = "exit_interstitial";
    private static final String EXIT_SECONDARY = "exit_reward";

    /** Placement rule of each slot, consulted before a slot loads. */
    public static final Map<String, AdConfig.RiskLevel> sidSettingsKeys = new HashMap<>();
    /**
     * Not a copy: configsBySid and slotConfigs are the same HashMap as sidSettingsKeys, so a put
     * through any one of the three names shows in all of them.
     */
    public static final Map<String, AdConfig.RiskLevel> configsBySid = sidSettingsKeys;
    public static final Map<String, AdConfig.RiskLevel> slotConfigs = sidSettingsKeys;
    /** Ad type name of each slot. */
    public static final Map<String, String> sidTypeNames = new HashMap<>();

    static {
        // The two splash slots share one rule and the two exit slots share another; the other slot
        // ids get no entry here, so a lookup for them returns null.
        sidSettingsKeys.put(SPLASH, AdConfig.RiskLevel.SPLAH_RISK);
        sidSettingsKeys.put(SPLASH_BACKUP, AdConfig.RiskLevel.SPLAH_RISK);
        sidSettingsKeys.put(EXIT_PRIMARY, AdConfig.RiskLevel.EXIT_APP_DIALOG);
        sidSettingsKeys.put(EXIT_SECONDARY, AdConfig.RiskLevel.EXIT_APP_DIALOG);
        // The two result slots get a type name here, both the native type.
        sidTypeNames.put(RESULT_NATIVE, AdLoader.typeNative);
        sidTypeNames.put(VIRUS_RESULT, AdLoader.typeNative);
    }

    public static ConfigKeys2 getInstance() {
        return INSTANCE;
    }

    public static ConfigKeys2 getConfig() {
        return INSTANCE;
    }

    public static ConfigKeys2 getAdConfig() {
        return INSTANCE;
    }

    public String getMainSid() {
        return SPLASH;
    }

    public String getPrimaryAdId() {
        return SPLASH;
    }

    public String getSecondaryAdId() {
        return SPLASH_BACKUP;
    }

    public String getAdId() {
        return CLEAN_INTERSTITIAL;
    }

    public String getAdKey() {
        return RESULT_NATIVE;
    }

    public String getAdPlacementId() {
        return VIRUS_SCAN;
    }

    public String getPlacementId() {
        return VIRUS_RESULT;
    }

    public String getSid() {
        return ANTIVIRUS;
    }

    public String getSlotId() {
        return CPU_COOL;
    }

    public String getPrimarySlot() {
        return EXIT_PRIMARY;
    }

    public String getSecondarySlot() {
        return EXIT_SECONDARY;
    }
}
