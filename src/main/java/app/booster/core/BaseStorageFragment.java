package app.booster.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The scene result fragment (BaseAdActivity3) as the fast low battery page names its hooks: its closed-app count,
 * its texts, its ad config and its animation switches. Coming back to the page reloads its ad.
 */
public abstract class BaseStorageFragment extends BaseAdActivity3 {
    /** Whether the page plays its other animation (the "clean now" variant). */
    public boolean useAlternateAnimation;
    /** Whether the page plays its animation before the result. */
    public boolean animationEnabled = true;
    /** The page's title. */
    public String baseTitle;

    private boolean resumed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useAlternateAnimation = cleanNow;
        animationEnabled = showContent;
        baseTitle = description;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            reloadContent();
        }
        resumed = true;
    }

    /** The page came back into sight. */
    public void reloadContent() {
        refreshContent();
    }

    /** Loads the page's ad again. */
    public void refreshContent() {
        loadAd();
    }

    @Override
    public String getSavedBatteryText() {
        return getSuccessText();
    }

    public String getSuccessText() {
        return getResultTitle();
    }

    @Override
    public String getClosedAppText() {
        return getDescription();
    }

    @Override
    public String getUnlockButtonText() {
        return getButtonText();
    }

    public String getButtonText() {
        return getActionText();
    }

    @Override
    public String getPageKey() {
        return getBaseTitle();
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    @Override
    public String getAdPlacement() {
        return getConfigValue();
    }

    public String getConfigValue() {
        return getAppPackage();
    }

    @Override
    public String getRandomCount() {
        return getClosedAppCount();
    }

    public String getClosedAppCount() {
        return getSizeText();
    }
}
