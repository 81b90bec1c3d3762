package com.app.booster.ads;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.view.HotNewsResultNativeAdView;
import com.fl.ad.FLAdLoader;
import com.milavia.ad.sdk.FunAdSdk;
import com.xyz.dom.activity.JGSFlowResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AdConfig;
import app.booster.core.AdConfigManager;
import app.booster.core.AdData;
import app.booster.core.AdLoadListener;
import app.booster.core.AdManager;
import app.booster.core.AdRenderer;
import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;
import app.booster.core.OrderLauncher;
import app.booster.core.ScreenUtils;

/** The native ad slot of a page: the page's loader asks for the slot's ad and puts it into the page's container. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    private AppCompatActivity page;
    private FrameLayout slot;
    private final int[] events = new int[4]; // shown, clicked, failed, closed

    /**
     * The app's stores keep their values under hidden (here empty) keys, where a stored time and a read flag or text
     * collide (README: hidden-string stops); the page starts from empty stores.
     */
    @Before
    public void openPage() {
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        clearStores();
        slot = new FrameLayout(page);
        page.setContentView(slot);
    }

    @After
    public void reset() {
        FunAdSdk.noFill = false;
        AppPrefs4.setNotIbuUser(false);
        clearStores();
    }

    static void clearStores() {
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    /** As ResultPageFragment.loadAd builds and starts the loader. */
    private void loadResultPageAd() {
        FLAdLoader loader = new FLAdLoader.Builder(page)
                .setExpressHeight(ScreenUtils.getNativeAdHeight())
                .setSlotId("")
                .setSource("result")
                .build();
        loader.setCallback(new AdLoadListener() {
            @Override
            public void onAdShown() {
                events[0]++;
            }

            @Override
            public void onAdClicked(AdData data) {
                events[1]++;
            }

            @Override
            public void onAdFailed(AdData data) {
                events[2]++;
                slot.setVisibility(View.GONE);
            }
        });
        loader.loadAdInView(page, slot, () -> new AdRenderer(new HotNewsResultNativeAdView(page)),
                AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK));
        ShadowLooper.idleMainLooper();
    }

    private final AdManager.AdEventListener sceneListener = new AdManager.AdEventListener() {
        public void onAdLoadFailed(int errorCode, String message) {
            events[2]++;
        }

        public void onAdShown() {
            events[0]++;
        }

        public void onAdShowFailed(int errorCode, String message) {
            events[2]++;
        }

        public void onAdClicked() {
            events[1]++;
        }

        public void onAdClose() {
            events[3]++;
        }

        public void onRewarded() {
        }

        public void onVisibilityChanged(boolean visible) {
        }
    };

    /** As BaseAdActivity3.loadAd fills a scene page's native slot; a tap and a close reach the page. */
    @Test
    public void scenePageSlotShowsTheAd() {
        AdManager.getInstance(page).getAdController()
                .showNativeAd(page, slot, "scene_native", "scene", null, sceneListener);
        ShadowLooper.idleMainLooper();
        assertEquals(1, slot.getChildCount());
        assertEquals(1, events[0]);
        assertEquals(0, events[2]);
        // the user taps the ad, then its close button
        ViewGroup ad = (ViewGroup) slot.getChildAt(0);
        ad.performClick();
        ad.getChildAt(0).performClick();
        assertEquals(1, events[1]);
        assertEquals(1, events[3]);
        assertEquals(0, slot.getChildCount());
    }

    /** In the ad-free mode the scene pages' controller refuses as AdLoader does: no ad, the page hears the failure. */
    @Test
    public void adFreeModeScenePagesGetNoAd() {
        AppPrefs4.setNotIbuUser(true);
        Intent intent = new Intent(page, JGSFlowResultActivity.class).putExtra(OrderLauncher.EXTRA_SOURCE, "memory");
        JGSFlowResultActivity result = Robolectric.buildActivity(JGSFlowResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.ad_layout)).getChildCount());
        AdManager.AdController controller = AdManager.getInstance(page).getAdController();
        controller.showNativeAd(page, slot, "scene_native", "scene", null, sceneListener);
        controller.showAd(page, "scene_banner", slot, false, message -> events[2]++, null, "scene");
        ShadowLooper.idleMainLooper();
        assertEquals(0, slot.getChildCount());
        assertEquals(2, events[2]);
        assertEquals(0, events[0]);
    }

    @Test
    public void noFillHidesTheSlot() {
        FunAdSdk.noFill = true;
        loadResultPageAd();
        assertEquals(1, events[2]);
        assertEquals(0, events[0]);
        assertEquals(View.GONE, slot.getVisibility());
    }
}
