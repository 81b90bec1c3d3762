package app.booster.core;

import android.content.Context;

/**
 * Settings of the report SDK given at DeviceInfo2.init: the credentials, the mode (app id), whether events are
 * kept on disk, and whether crash reports are on.
 */
public final class SdkConfig {
    /** Gives the SDK its four credentials. */
    public interface CredentialProvider {
        String getCredentialA();

        String getCredentialB();

        String getCredentialC();

        String getCredentialD();
    }

    private static CredentialProvider credentials;
    private static String mode;
    private static boolean storageEnabled;
    private static boolean enabled;

    private SdkConfig() {
    }

    public static void configure(CredentialProvider provider) {
        credentials = provider;
    }

    public static void setMode(String value) {
        mode = value;
    }

    public static void setStorageEnabled(Context context, boolean value) {
        storageEnabled = value;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
