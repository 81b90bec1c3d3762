package app.booster.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad rule table: rules by placement, read from any thread; a missing or null placement has no rule.
 */
public class NullSafeMap {
    private final ConcurrentHashMap<AdConfig.RiskLevel, AdConfigManager.RiskSettings> map = new ConcurrentHashMap<>();

    public AdConfigManager.RiskSettings get(AdConfig.RiskLevel key) {
        return key == null ? null : map.get(key);
    }

    public void put(AdConfig.RiskLevel key, AdConfigManager.RiskSettings settings) {
        if (key != null && settings != null) {
            map.put(key, settings);
        }
    }
}
