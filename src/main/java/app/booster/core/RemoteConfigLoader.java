package app.booster.core;

/**
 * Reloads the saved remote ad config into the rule table of AdConfigManager (its risk settings, clean level and
 * max count), when the saved copy has grown old or on request from the about screen.
 */
public final class RemoteConfigLoader {
    public static final String TAG = "RemoteConfigLoader";

    private RemoteConfigLoader() {
    }

    public static void loadSavedConfig() {
        AdConfigManager.initRiskTable();
        PrefsManager.getInstance().markConfigLoaded();
    }
}
