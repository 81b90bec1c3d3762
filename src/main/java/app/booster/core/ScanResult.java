package app.booster.core;

/**
 * Overall outcome of the Wi-Fi security scan; key is the code passed on to the result screen and analytics.
 */
public enum ScanResult {
    Safe(0),
    Unencrypted(1),
    Unavailable(2);

    public final int key;

    ScanResult(int key) {
        this.key = key;
    }
}
