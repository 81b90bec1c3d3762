package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.app.booster.app.BoostApplication;

/**
 * Configuration that the app gives the WeChat clean module: its ad slots and ad modes, its result pages and its permission state.
 */
public class AppConfig4 {
    private static final AppConfig4 INSTANCE = new AppConfig4();

    private final CleanConfig cleanConfig = new CleanConfig();

    private AppConfig4() {
    }

    public static AppConfig4 getInstance() {
        return INSTANCE;
    }

    public CleanConfig getCleanConfig() {
        return cleanConfig;
    }

    /** The ad slots of the WeChat clean screens. */
    public static class AdIds {
        public final String nativeAdId = "wx_clean_native";
        public final String altNativeAdId = "wx_clean_native_alt";
        public final String interstitialAdId = "wx_clean_interstitial";
    }

    /** The WeChat clean module's settings, kept in its own preferences. */
    public static class CleanConfig {
        private static final String PREFS_NAME = "wx_clean_config";
        private static final String KEY_NEVER_ASK_AGAIN = "never_ask_again";
        private static final String KEY_AD_MODE = "ad_mode_";
        // meets the hidden page types that ResultPageFragment compares its page type with
        private static final String PAGE_TYPE = StringDecoder.decode("");

        private final AdIds adIds = new AdIds();

        private SharedPreferences prefs() {
            return BoostApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public AdIds getAdIds() {
            return adIds;
        }

        /** How the slot's native ad is shown: 0 in the page's ad view, otherwise as a tagged template ad. */
        public int getAdMode(String adId) {
            return prefs().getInt(KEY_AD_MODE + adId, 0);
        }

        public boolean isNeverAskAgain() {
            return prefs().getBoolean(KEY_NEVER_ASK_AGAIN, false);
        }

        public void setNeverAskAgain(boolean neverAskAgain) {
            prefs().edit().putBoolean(KEY_NEVER_ASK_AGAIN, neverAskAgain).apply();
        }

        /** The result page after a clean, with the cleaned size picked out in its message. */
        public Fragment createCleanedFragment(boolean topBarVisible, String message, String cleanedSize, String title, int color) {
            return ResultPageFragment.newInstance(topBarVisible, false, true, false, message, cleanedSize, title,
                    PAGE_TYPE, 0, null, color);
        }

        /** The result page when there was nothing to clean. */
        public Fragment createResultFragment(boolean topBarVisible, String title, int color) {
            return ResultPageFragment.newInstance(topBarVisible, false, true, false, title, null, title,
                    PAGE_TYPE, 0, null, color);
        }

        /** Lets the result page use the back key first (it collapses its header); true when it did. */
        public boolean handleBackPressed(Fragment fragment) {
            return fragment instanceof Checkable2 && fragment.isAdded() && ((Checkable2) fragment).isSupported();
        }
    }
}
