package app.booster.core;

import android.app.Activity;

public abstract class BaseActivityHook {
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    public static final String DEFAULT_NAME = StringDecoder.decode("");

    public boolean isSupported(CardCallback callback) {
        return false;
    }

    public void reset() {}

    public abstract ScanItem createScanner();

    public void onScanResult(HookParams hookParams, CardCallback callback, int stateType) {}

    public abstract void scan(Activity activity, ViewProvider viewProvider, HookParams hookParams, int progress);

    public void onItemClicked(CardCallback callback, String itemTag, int position) {}

    public FeatureType getCategory() {
        return FeatureType.SIMILAR_IMAGE;
    }
}
