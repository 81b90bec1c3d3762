package app.booster.core;

/**
 * The speed unit the user picked for the network screens (1 KB/s, 2 Mbps, 3 MB/s), kept in the app settings.
 */
public class CleanModeSettings {
    private static final String KEY_MODE = "speed_unit";
    private static final int DEFAULT_MODE = 2;
    private static final CleanModeSettings INSTANCE = new CleanModeSettings();

    public static CleanModeSettings getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return AppSettings2.getInstance().getInt(KEY_MODE, DEFAULT_MODE);
    }
}
