package app.booster.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.ad.AutoRefreshAdView;

/**
 * Base screen: shows the layout that getLayoutId() names, then runs initViews() and initData(); offers
 * the screen's ad steps (preload, native into a container, interstitial) through AdLoader.
 */
public class BaseActivity extends AppCompatActivity {
    /** When the screen last showed its result ad. */
    public long adShownTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            initViews();
            initData();
        }
    }

    /** The layout of the screen, or 0 where the screen sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Loads the slot's ad for later, without showing it. */
    public void preloadAd(String adId, boolean allowCache) {
        AdLoader.getInstance().loadAdNoCallback(this, adId, null, getClass().getSimpleName(), true);
    }

    /** Shows the slot's native ad inside the container, loading it first where needed. */
    public void showNativeAd(ViewGroup container, String adId, boolean allowCache) {
        AutoRefreshAdView adView = adViewIn(container);
        AdLoader.getInstance().loadAdForView(this, adId, adView, false, getClass().getSimpleName(), null);
    }

    /** As showNativeAd, reported under the given placement tag. */
    public void showTaggedNativeAd(ViewGroup container, String adId, String tag) {
        AutoRefreshAdView adView = adViewIn(container);
        AdLoader.getInstance().loadAdForView(this, adId, adView, false, tag, null);
    }

    public void showInterstitialAd(String adId, boolean allowCache) {
        AdLoader.getInstance().requestAd(this, null, adId, getClass().getSimpleName());
    }

    private AutoRefreshAdView adViewIn(ViewGroup container) {
        if (container instanceof AutoRefreshAdView) {
            return (AutoRefreshAdView) container;
        }
        AutoRefreshAdView adView = new AutoRefreshAdView(this);
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return adView;
    }
}
